/*
 * Builds the navigation action from the product description screen to the info provider screen,
 * pairing the action id with a bundle that holds "from" and an optional "link".
 */
package it.hype.app.ui.insurance.smartphone

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class ProductDescriptionDirections private constructor() {
    private data class ActionProductDescriptionToInfoProvider3(
        val from: String,
        val link: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_productDescription_to_infoProvider3

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("from", this.from)
                // A null link is still written, so the bundle contains a "link" key mapped to null
                // rather than leaving the key out.
                result.putString("link", this.link)
                return result
            }
    }

    companion object {
        fun actionProductDescriptionToInfoProvider3(from: String, link: String? = null):
                NavDirections = 
            ActionProductDescriptionToInfoProvider3(from, link)
    }
}
