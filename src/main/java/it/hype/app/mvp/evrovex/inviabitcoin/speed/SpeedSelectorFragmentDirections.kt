/*
 * Builds navigation directions for the speed-selection screen. Two of the actions carry no
 * arguments. The result-screen action wraps an EvrovexResultBundle and puts it into a Bundle only
 * when arguments is read.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.speed

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

/**
 * The private constructor leaves the companion's factory functions as the only way to get
 * directions.
 */
class SpeedSelectorFragmentDirections private constructor() {

    /**
     * As a data class, two instances holding equal bundles compare equal.
     */
    private data class ToEvrovexResultFragment(
        val bundle: EvrovexResultBundle
    ) : NavDirections {
        override val actionId: Int = R.id.to_evrovexResultFragment

        override val arguments: Bundle
            @SuppressLint("SyntheticAccessor")
            get() {
                // A fresh Bundle is built on each read of arguments, so separate reads never share
                // one instance.
                val result = Bundle()
                // The putter is picked by type at runtime, and the argument is always stored under
                // the key "bundle". If EvrovexResultBundle is neither Parcelable nor Serializable,
                // reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        EvrovexResultBundle::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun speedToConfirmSendBitcoinFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.speed_to_confirmSendBitcoinFragment)

        fun toHelpSendFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_helpSendFragment)

        /**
         * This is the only factory that carries an argument. The bundle is stored as is and
         * converted only when arguments is read.
         */
        fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
                ToEvrovexResultFragment(bundle)
    }
}
