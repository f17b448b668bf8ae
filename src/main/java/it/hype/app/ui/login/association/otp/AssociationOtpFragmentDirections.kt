/*
 * Builds the navigation action R.id.to_enableBioFragment. Callers can reach it only through the
 * companion factory, because the constructor is private. The returned NavDirections carries origin
 * in a new Bundle under the key "origin", and a new Bundle is built each time arguments is read.
 */
package it.hype.app.ui.login.association.otp

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.Keep
import androidx.navigation.NavDirections
import it.hype.app.R

@Keep
public class AssociationOtpFragmentDirections private constructor() {
    private data class ToEnableBioFragment(
        public val origin: Int,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_enableBioFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putInt("origin", this.origin)
                return result
            }
    }

    public companion object {
        @SuppressLint("RestrictedApi")
        public fun toEnableBioFragment(origin: Int): NavDirections = ToEnableBioFragment(origin)
    }
}
