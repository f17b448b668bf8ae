/*
 * Checked exception that stores a Throwable as a field, so getCause stays null.
 */
package it.hype.core.model.util.exception

class RechargeWithCardException(val throwable: Throwable) : Exception()
