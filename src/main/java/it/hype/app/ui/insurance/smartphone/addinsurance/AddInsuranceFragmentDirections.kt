/*
 * Builds the navigation action from this screen to the price range screen, carrying link under the
 * "link" key.
 */
package it.hype.app.ui.insurance.smartphone.addinsurance

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * Never instantiated; the private constructor leaves the companion factory as the only way to get
 * the action.
 */
class AddInsuranceFragmentDirections private constructor() {
    private data class ActionAddInsuranceFragmentToPriceRangeFragment2(
        val link: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_addInsuranceFragment_to_priceRangeFragment2

        /**
         * A fresh Bundle is built on every read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("link", this.link)
                return result
            }
    }

    companion object {
        fun actionAddInsuranceFragmentToPriceRangeFragment2(link: String): NavDirections = ActionAddInsuranceFragmentToPriceRangeFragment2(link)
    }
}
