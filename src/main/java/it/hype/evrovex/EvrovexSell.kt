package it.hype.evrovex

import com.evrovex.sdk.models.exchange.Sell

data class EvrovexSell(
    val sellId: String,
    val sellMethodId: String,
    val status: EvrovexSellStatus,
    val cro: String,
    val iban: String,
) {
    companion object {
        /**
         * Null in, null out; status goes through EvrovexSellStatus.cast and other fields are copied
         * unchanged.
         */
        fun cast(sell: Sell?) = sell?.let {
            EvrovexSell(
                sellId = it.sellId,
                sellMethodId = it.sellMethodId,
                status = EvrovexSellStatus.cast(it.status),
                cro = it.cro,
                iban = it.iban,
            )
        }
    }
}
