/*
 * Builds the navigation action from the confirmation screen to the result screen, with an
 * EvrovexResultBundle as its single argument. The private constructor and private action class
 * leave the companion factory as the only entry point, and callers see the action only as
 * NavDirections.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

class ConfermaCompraVendiFragmentDirections private constructor() {
    private data class ToEvrovexResultFragment(
        val bundle: EvrovexResultBundle
    ) : NavDirections {
        override val actionId: Int = R.id.to_evrovexResultFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each access; unlike ConfermaCompraVendiFragmentArgs, an
                // argument type that is neither Parcelable nor Serializable throws here instead of
                // being skipped.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable)
                } else {
                    throw UnsupportedOperationException(EvrovexResultBundle::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
            ToEvrovexResultFragment(bundle)
    }
}
