/*
 * Unchecked exception with no message or extra fields.
 */
package it.hype.core.model.vo.exceptions

class NoCardToActivateException : RuntimeException()
