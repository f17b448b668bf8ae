/*
 * Builds the navigation action from the provider list to the privacy disclaimer. The chosen
 * Provider is wrapped in a NavDirections whose action id is to_privacyDisclaimer. Because the
 * constructor is private, the companion's toPrivacyDisclaimer is the only way to obtain one.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectProvider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.Provider
import java.io.Serializable

class SelectProviderDirections private constructor() {
    private data class ToPrivacyDisclaimer(
        val provider: Provider
    ) : NavDirections {
        override val actionId: Int = R.id.to_privacyDisclaimer

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Provider class is checked at runtime: Parcelable is tried first, then
                // Serializable. If it is neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(Provider::class.java)) {
                    result.putParcelable("provider", this.provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Provider::class.java)) {
                    result.putSerializable("provider", this.provider as Serializable)
                } else {
                    throw UnsupportedOperationException(Provider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toPrivacyDisclaimer(provider: Provider): NavDirections =
            ToPrivacyDisclaimer(
                provider
            )
    }
}
