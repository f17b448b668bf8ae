/*
 * Builds the navigation action from the result screen back to card home, carrying a
 * refreshCardInfo flag that defaults to false. The class cannot be instantiated. Callers use the
 * companion's backToCardHome, which returns the private BackToCardHome as plain NavDirections.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class ResultShippingCardNuovoStartFragmentDirections private constructor() {
    private data class BackToCardHome(val refreshCardInfo: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.back_to_card_home

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new Bundle is built on each read, with the flag stored under
                // "refreshCardInfo".
                result.putBoolean("refreshCardInfo", this.refreshCardInfo)
                return result
            }
    }

    companion object {
        fun backToCardHome(refreshCardInfo: Boolean = false): NavDirections =
                BackToCardHome(refreshCardInfo)
    }
}
