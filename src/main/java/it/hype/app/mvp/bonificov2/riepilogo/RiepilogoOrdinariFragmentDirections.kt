/*
 * Builds the navigation actions that leave this screen. The companion's factories return either a
 * plain action to the OTP destination or a data class that packs a ResultType and an optional
 * message into a Bundle when the navigation library reads its arguments.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class RiepilogoOrdinariFragmentDirections private constructor() {
    private data class ToBonificoResultFragment(
        val type: ResultType,
        val bodyMessage: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_bonificoResultFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a ResultType implementing both is
                // stored as Parcelable; an enum takes the Serializable branch, since every Kotlin
                // enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null bodyMessage still writes the "body_message" key, with a null value.
                result.putString("body_message", this.bodyMessage)
                return result
            }
    }

    companion object {
        /**
         * Carries no arguments, only the action id.
         */
        fun toBonificoOtpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_bonificoOtpFragment)

        fun toBonificoResultFragment(type: ResultType, bodyMessage: String? = null): NavDirections =
                ToBonificoResultFragment(type, bodyMessage)
    }
}
