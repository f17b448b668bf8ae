/*
 * Unchecked exception whose optional code doubles as its standard message.
 */
package it.hype.core.model.util.exception

class WrongAmountException(val code: String? = null) : RuntimeException(code)
