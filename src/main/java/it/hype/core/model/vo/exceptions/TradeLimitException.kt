/*
 * Checked exception with a fixed message saying a trade amount is over the limit.
 */
package it.hype.core.model.vo.exceptions

class TradeLimitException : Exception("Trade amount over limit")
