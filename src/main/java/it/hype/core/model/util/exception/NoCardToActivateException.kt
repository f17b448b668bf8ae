/*
 * Unchecked exception with no message, so throwing functions need not declare it.
 */
package it.hype.core.model.util.exception

class NoCardToActivateException : RuntimeException()
