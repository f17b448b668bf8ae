/*
 * Two currencies, each with a display symbol; otherType and otherSymbol give the opposite
 * currency.
 */
package it.hype.evrovex

enum class CurrencyEvrovex(
    val symbol: String
) {
    EUR("€"), BITCOIN("₿");

    val otherSymbol: String
        get() = otherType.symbol

    val otherType: CurrencyEvrovex
        get() {
            return when (this) {
                EUR -> BITCOIN
                BITCOIN -> EUR
            }
        }
}
