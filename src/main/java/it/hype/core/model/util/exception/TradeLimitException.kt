/*
 * Checked exception with a constant message fixed in its constructor call.
 */
package it.hype.core.model.util.exception

class TradeLimitException : Exception("Trade amount over limit")
