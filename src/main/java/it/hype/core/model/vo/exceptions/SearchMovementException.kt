/*
 * Unchecked exception with a mutable error string; the exception message stays unset.
 */
package it.hype.core.model.vo.exceptions

class SearchMovementException(var error: String) : RuntimeException()
