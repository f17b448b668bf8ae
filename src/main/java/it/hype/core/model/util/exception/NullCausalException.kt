/*
 * CausalException subtype with no fields, distinct from InvalidCharInCausalException for catch
 * clauses.
 */
package it.hype.core.model.util.exception

class NullCausalException : CausalException()
