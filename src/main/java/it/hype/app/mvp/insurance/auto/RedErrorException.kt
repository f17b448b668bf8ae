/*
 * Exception whose message is also exposed as the msg property.
 */
package it.hype.app.mvp.insurance.auto

class RedErrorException(val msg: String) : Exception(msg)
