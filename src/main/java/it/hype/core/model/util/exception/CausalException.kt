package it.hype.core.model.util.exception

/**
 * Open unchecked parent of InvalidCharInCausalException and NullCausalException, with no message.
 */
open class CausalException : RuntimeException()
