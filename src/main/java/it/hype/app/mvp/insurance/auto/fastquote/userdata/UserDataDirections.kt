/*
 * Builds the NavDirections that leave the user-data screen: one to the privacy disclaimer carrying
 * a Provider, and one to provider selection carrying an array of providers. Each pairs an action
 * id with an arguments Bundle that is rebuilt on every access.
 */
package it.hype.app.mvp.insurance.auto.fastquote.userdata

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.insurance.auto.Provider
import java.io.Serializable

/**
 * Private constructor: directions are obtained only through the companion factories.
 */
class UserDataDirections private constructor() {
    companion object {
        fun toPrivacyDisclaimer(provider: Provider): NavDirections = ToPrivacyDisclaimer(provider)

        fun toSelectProvider(listProvider: Array<Provider>): NavDirections =
            ToSelectProvider(listProvider)
    }

    private data class ToPrivacyDisclaimer(
        val provider: Provider
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_privacyDisclaimer

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Checks at runtime what Provider implements: Parcelable is tried before
                // Serializable, and if it is neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(Provider::class.java)) {
                    result.putParcelable("provider", this.provider as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Provider::class.java)) {
                    result.putSerializable("provider", this.provider as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Provider::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }

    /**
     * Because listProvider is an Array, the generated equals and hashCode compare it by identity,
     * not by contents.
     */
    private data class ToSelectProvider(
        val listProvider: Array<Provider>
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_selectProvider

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // The receiver reads the array back under the key listProvider.
                result.putParcelableArray("listProvider", this.listProvider as Array<Parcelable>)
                return result
            }
    }
}
