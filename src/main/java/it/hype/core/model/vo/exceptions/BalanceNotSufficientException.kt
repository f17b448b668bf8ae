/*
 * Checked exception with an optional description field, which is not passed on as the message.
 */
package it.hype.core.model.vo.exceptions

class BalanceNotSufficientException(val description: String? = null) : Exception()
