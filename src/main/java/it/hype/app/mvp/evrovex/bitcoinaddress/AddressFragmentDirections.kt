/*
 * Builds the navigation action from the address screen to the result screen and packs an
 * EvrovexResultBundle into the arguments under the key "bundle". The constructor is private, so
 * the companion factory is the only way to get the action.
 */
package it.hype.app.mvp.evrovex.bitcoinaddress

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

class AddressFragmentDirections private constructor() {
    companion object {
        fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections = ToEvrovexResultFragment(bundle)
    }

    private data class ToEvrovexResultFragment(val bundle: EvrovexResultBundle) : NavDirections {
        /**
         * This is the navigation action id that the NavController resolves to the result
         * destination.
         */
        override val actionId: Int = R.id.to_evrovexResultFragment

        /**
         * The suppression covers both casts; only the branch that matches the runtime type of
         * EvrovexResultBundle runs.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read.
                var result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putParcelable("bundle", this.bundle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    result.putSerializable("bundle", this.bundle as Serializable)
                } else {
                    // If the type is neither, the exception is thrown on every read of arguments.
                    throw UnsupportedOperationException("${EvrovexResultBundle::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
