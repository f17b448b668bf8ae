/*
 * Builds the navigation action to the to_coerenza destination, carrying a contract string and a
 * link as its arguments.
 */
package it.hype.app.mvp.insurance.auto.informativa

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class DescriptionDirections private constructor() {
    // NAVIGATION DIRECTIONS

    companion object {
        fun toCoerenza(contractToSign: String, link: String): NavDirections = ToCoerenza(contractToSign, link)
    }

    private data class ToCoerenza(val contractToSign: String, val link: String) : NavDirections {
        override val actionId: Int = R.id.to_coerenza

        /**
         * A new Bundle is built on every read, holding both values as strings under fixed keys, so
         * changes made to a returned Bundle are not kept.
         */
        override val arguments: Bundle
            get() {
                val args = Bundle()
                args.putString("contractToSign", this.contractToSign)
                args.putString("link", this.link)
                return args
            }
    }
}
