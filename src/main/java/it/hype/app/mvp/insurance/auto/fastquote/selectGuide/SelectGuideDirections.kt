/*
 * Builds the navigation actions that leave the guide-selection screen; the private constructor
 * leaves the companion factories as the only way to get them.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class SelectGuideDirections private constructor() {
    private data class ToInfoGuide(val help: String) : NavDirections {
        override val actionId: Int = R.id.to_infoGuide

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The help text is stored under the key "help", while toListOfBundles carries no
                // arguments at all.
                result.putString("help", this.help)
                return result
            }
    }

    public companion object {
        public fun toListOfBundles(): NavDirections = ActionOnlyNavDirections(R.id.to_listOfBundles)

        public fun toInfoGuide(help: String): NavDirections = ToInfoGuide(help)
    }
}
