/*
 * Unchecked exception keeping an optional description apart from its null message.
 */
package it.hype.core.model.util.exception

class AmountException(val description: String? = null) : RuntimeException()
