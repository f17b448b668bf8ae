/*
 * CausalException subtype, so it is unchecked, with no message or fields.
 */
package it.hype.core.model.vo.exceptions

class NullCausalException : CausalException()
