/*
 * Builds the navigation action that leads from the OTP screen to the result screen. The
 * constructor is private, so callers get an action only through the companion's toContiResult.
 * That call wraps its arguments in a private ToContiResult, which pairs R.id.to_contiResult with a
 * Bundle built afresh on each read of arguments. The three text parameters default to a
 * two-character string of two single quotes, not to an empty string.
 */
package it.hype.app.ui.contideposito.otp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.contideposito.NavigationType
import it.hype.app.util.ResultType

class ContiDepositoOtpFragmentDirections private constructor() {
    /**
     * As a data class, two actions with equal arguments compare equal.
     */
    private data class ToContiResult(
        val type: ResultType,
        val title: String = "''",
        val description: String = "''",
        val buttonText: String = "''",
        val navigationType: NavigationType = NavigationType.SIMPLE_BACK,
        val showLogo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_contiResult

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the class at runtime. Every Kotlin enum is Serializable, so an
                // enum ResultType takes the Serializable branch unless it also implements
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as java.io.Serializable)
                } else {
                    // The type is required, so an unsupported class aborts building the Bundle.
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("buttonText", this.buttonText)
                // Unlike type, there is no else branch here: if NavigationType is neither
                // Parcelable nor Serializable, the key is simply left out.
                if (Parcelable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    result.putParcelable("navigationType", this.navigationType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(NavigationType::class.java)) {
                    result.putSerializable("navigationType", this.navigationType as java.io.Serializable)
                }
                result.putBoolean("showLogo", this.showLogo)
                return result
            }
    }

    companion object {
        /**
         * Only type is mandatory. For example, toContiResult(t) yields SIMPLE_BACK navigation, no
         * logo and the quoted defaults for the texts.
         */
        fun toContiResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
            navigationType: NavigationType = NavigationType.SIMPLE_BACK,
            showLogo: Boolean = false,
        ): NavDirections = ToContiResult(type, title, description, buttonText, navigationType,
            showLogo)
    }
}
