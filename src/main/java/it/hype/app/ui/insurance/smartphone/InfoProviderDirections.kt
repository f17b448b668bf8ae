/*
 * Provides the only navigation action from InfoProvider to the add-insurance screen. The private
 * constructor leaves the companion factory as the only entry point.
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle

import androidx.navigation.NavDirections

import it.hype.app.R

class InfoProviderDirections private constructor() {
    private data class ActionInfoProvider3ToAddInsuranceFragment(val link: String) : NavDirections {
        override val actionId: Int = R.id.action_infoProvider3_to_addInsuranceFragment

        /**
         * Builds a fresh Bundle on each read, holding link under the key "link".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("link", this.link)
            return result
        }
    }

    companion object {
        fun actionInfoProvider3ToAddInsuranceFragment(link: String): NavDirections =
                ActionInfoProvider3ToAddInsuranceFragment(link)
    }
}
