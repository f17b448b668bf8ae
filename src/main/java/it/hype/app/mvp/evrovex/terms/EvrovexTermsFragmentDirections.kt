/*
 * Navigation actions that lead away from the terms screen. Three of them carry no arguments. The
 * result action stores an EvrovexResultBundle in its arguments under the key "bundle".
 */
package it.hype.app.mvp.evrovex.terms

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

class EvrovexTermsFragmentDirections private constructor() {
    companion object {
        fun toBtcRiskInfoModal(): NavDirections = ActionOnlyNavDirections(R.id.to_btcRiskInfoModal)
        fun toEvrovexDashboard(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovexDashboard)
        fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections = ToEvrovexResultFragment(bundle)
        fun toEvrovexWalkThroughFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovexWalkThroughFragment)
    }

    /**
     * Being a data class, two instances with equal bundles compare as equal.
     */
    private data class ToEvrovexResultFragment(val bundle: EvrovexResultBundle) : NavDirections {
        override val actionId = R.id.to_evrovexResultFragment

        /**
         * A new Bundle is built on every read. The class of EvrovexResultBundle is checked at
         * runtime, Parcelable first and then Serializable. If it is neither,
         * UnsupportedOperationException is thrown only when the arguments are read, not when the
         * direction is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putParcelable("bundle", bundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putSerializable("bundle", bundle as Serializable)
                } else {
                    throw UnsupportedOperationException(EvrovexResultBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
