/*
 * Open unchecked base type, extended by NullCausalException and InvalidCharInCausalException.
 */
package it.hype.core.model.vo.exceptions

open class CausalException : RuntimeException()
