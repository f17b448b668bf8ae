/*
 * Builds the navigation action back to the payment confirmation screen, carrying an optional
 * password under the key "pw".
 */
package it.hype.app.ui.confermapagamento.password

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class InserisciPwFragmentDirections private constructor() {
    private data class BackToConfermaPagamentoFragment(
        val pw: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.back_to_confermaPagamentoFragment

        /**
         * A new Bundle is built on each read, and a null pw is still put, so the "pw" key is
         * always present.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pw", this.pw)
                return result
            }
    }

    companion object {
        public fun backToConfermaPagamentoFragment(pw: String? = null): NavDirections = BackToConfermaPagamentoFragment(pw)
    }
}
