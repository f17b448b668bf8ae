/*
 * Creates the navigation action toward the Bitcoin send fragment; the private constructor and
 * private data class leave the companion factory as the only way to obtain it.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.consolida

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class ConsolidaWalkThroughDirections private constructor() {
    private data class ToInviaBitcoinFragment(
        val bitcoinAmount: String = "0.0",
        val address: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.to_inviaBitcoinFragment

        /**
         * Rebuilt on every read, putting both values under the keys bitcoinAmount and address.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("bitcoinAmount", this.bitcoinAmount)
            result.putString("address", this.address)
            return result
        }
    }

    companion object {
        fun toInviaBitcoinFragment(bitcoinAmount: String = "0.0", address: String =
                ""): NavDirections = ToInviaBitcoinFragment(bitcoinAmount, address)
    }
}
