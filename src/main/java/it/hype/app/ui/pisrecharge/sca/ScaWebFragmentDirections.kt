/*
 * Builds the navigation actions that lead out of the SCA web screen. One action goes to a help
 * screen and carries a url. The other goes to a result screen and carries a ResultType plus three
 * display strings. The constructor and the implementing classes are private, so callers only get
 * these actions as NavDirections from the companion factories. Each action exposes its destination
 * action id and builds a new Bundle every time its arguments are read.
 */
package it.hype.app.ui.pisrecharge.sca

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class ScaWebFragmentDirections private constructor() {
    private data class ActionPisScaWebViewToPisHelpFragment(
        val url: String,
    ) : NavDirections {
        /**
         * This is the navigation action resource id that the navigation controller resolves to the
         * help destination.
         */
        override val actionId: Int = R.id.action_pisScaWebView_to_pisHelpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The url is stored under the key "url", which the help screen must read using
                // that same key.
                result.putString("url", this.url)
                return result
            }
    }

    private data class ToScaResult(
        val type: ResultType,
        val title: String,
        val body: String,
        val buttonText: String,
    ) : NavDirections {
        override val actionId: Int = R.id.toScaResult

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a ResultType that implements both
                // is always stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each string is stored under a key identical to its parameter name, and the
                // result screen must read it back with that name.
                result.putString("title", this.title)
                result.putString("body", this.body)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    companion object {
        /**
         * The factories return the interface type, so the concrete private classes never leave
         * this class.
         */
        fun actionPisScaWebViewToPisHelpFragment(url: String): NavDirections =
                ActionPisScaWebViewToPisHelpFragment(url)

        fun toScaResult(
            type: ResultType,
            title: String,
            body: String,
            buttonText: String,
        ): NavDirections = ToScaResult(type, title, body, buttonText)
    }
}
