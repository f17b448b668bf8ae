package it.hype.core.model.vo.evrovex

/**
 * Model for Bitcoin/EUR pairs.
 */
data class BitcoinEur(val bitcoin: String, val eur:String)
