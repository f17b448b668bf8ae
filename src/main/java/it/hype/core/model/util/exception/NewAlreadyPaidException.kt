/*
 * Checked exception whose optional code also serves as its standard message.
 */
package it.hype.core.model.util.exception

class NewAlreadyPaidException(val code: String? = null) : Exception(code)
