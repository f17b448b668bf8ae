package it.hype.core.model.vo.evrovex

/**
 * Model for Bitcoin/EUR pairs.
 */
data class BitcoinEur(val bitcoin: String, val eur:String)

/**
 * This bitcoin amount paired with its euro value.
 */
infix fun String.and(eur: String) = BitcoinEur(this, eur)
