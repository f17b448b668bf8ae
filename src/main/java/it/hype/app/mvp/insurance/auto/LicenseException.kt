/*
 * Exception whose message is also exposed as the read-only msg property.
 */
package it.hype.app.mvp.insurance.auto

class LicenseException(val msg: String) : Exception(msg)
