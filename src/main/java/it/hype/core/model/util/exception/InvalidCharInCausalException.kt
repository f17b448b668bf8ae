/*
 * CausalException subtype with no extra state, so callers can catch it through its parent.
 */
package it.hype.core.model.util.exception

class InvalidCharInCausalException : CausalException()
