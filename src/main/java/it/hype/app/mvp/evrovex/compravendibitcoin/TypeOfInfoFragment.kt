/*
 * Selects buy or sell help content. isBuy is true only for COMPRA_INFO.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

enum class TypeOfInfoFragment {
    VENDI_INFO,
    COMPRA_INFO;

    fun isBuy() = this == COMPRA_INFO
}
