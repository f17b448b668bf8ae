/*
 * Holds the arguments for the card-request screen and moves them in and out of a Bundle or a
 * SavedStateHandle, using the property names as keys on both sides. toBundle and
 * toSavedStateHandle write the values. fromBundle and fromSavedStateHandle read them back,
 * throwing when maskedCardPan is absent or null and falling back to null for the other two. Each
 * object value is written as Parcelable if its class implements Parcelable, otherwise as
 * Serializable, and the readers accept either form, so writer and reader only have to agree on the
 * keys.
 */
package it.hype.app.ui.nuovostartcard.requestCardNuovoStart

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.crm.ExternalAuthLinks
import java.io.Serializable

/**
 * Only maskedCardPan is required; the two object values default to null, which matches what the
 * readers return when their keys are missing.
 */
data class RequestCardNuovoStartFragmentArgs(
    val maskedCardPan: String,
    val upgradeUrls: ExternalAuthLinks? = null,
    val cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("maskedCardPan", maskedCardPan)
        // The test is on the class, not on the value, so a null upgradeUrls is still written under
        // its key; fromBundle then finds the key and returns null, the same result as a missing
        // key. If the class implemented neither interface, nothing would be written and the reader
        // would also yield null.
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
            putParcelable("upgradeUrls", upgradeUrls as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
            putSerializable("upgradeUrls", upgradeUrls as Serializable?)
        }
        // The extra args class is declared Parcelable, so this first branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
            putParcelable("cardNuovoStartExtraArgs", cardNuovoStartExtraArgs as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
            putSerializable("cardNuovoStartExtraArgs", cardNuovoStartExtraArgs as Serializable?)
        }
    }

    /**
     * Writes the same keys with the same Parcelable-or-Serializable choice as toBundle, so
     * fromSavedStateHandle reads back exactly what is stored here.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also { stateHandle ->
        stateHandle["maskedCardPan"] = maskedCardPan
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
            stateHandle["upgradeUrls"] = upgradeUrls as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
            stateHandle["upgradeUrls"] = upgradeUrls as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
            stateHandle["cardNuovoStartExtraArgs"] = cardNuovoStartExtraArgs as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
            stateHandle["cardNuovoStartExtraArgs"] = cardNuovoStartExtraArgs as Serializable?
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestCardNuovoStartFragmentArgs {
            // Setting the loader lets the Bundle rebuild Parcelable values of this app's classes
            // when they are read below.
            bundle.classLoader = RequestCardNuovoStartFragmentArgs::class.java.classLoader
            val maskedCardPan: String?
            if (bundle.containsKey("maskedCardPan")) {
                maskedCardPan = bundle.getString("maskedCardPan")
                // A key that is present but holds null is rejected separately from a missing key,
                // each with its own message.
                if (maskedCardPan == null) {
                    throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
            }
            val upgradeUrls: ExternalAuthLinks?
            if (bundle.containsKey("upgradeUrls")) {
                // The capability check mirrors the writer; the value itself is read untyped and
                // then cast, so a value of another type stored under this key would fail the cast.
                if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) || Serializable::class.java.isAssignableFrom(
                        ExternalAuthLinks::class.java
                    )
                ) {
                    // Bundle.get(String) is deprecated, hence the suppression.
                    @Suppress("DEPRECATION")
                    upgradeUrls = bundle["upgradeUrls"] as ExternalAuthLinks?
                } else {
                    throw UnsupportedOperationException(ExternalAuthLinks::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                upgradeUrls = null
            }
            val cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs?
            if (bundle.containsKey("cardNuovoStartExtraArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java) || Serializable::class.java.isAssignableFrom(
                        RequestCardNuovoStartFragmentExtraArgs::class.java
                    )
                ) {
                    @Suppress("DEPRECATION")
                    cardNuovoStartExtraArgs =
                        bundle["cardNuovoStartExtraArgs"] as RequestCardNuovoStartFragmentExtraArgs?
                } else {
                    throw UnsupportedOperationException(RequestCardNuovoStartFragmentExtraArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                cardNuovoStartExtraArgs = null
            }
            return RequestCardNuovoStartFragmentArgs(
                maskedCardPan,
                upgradeUrls,
                cardNuovoStartExtraArgs
            )
        }

        /**
         * Follows the same rules as fromBundle, but the handle returns stored objects by key, so
         * no class loader is set; each typed get infers its type from the declared variable.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestCardNuovoStartFragmentArgs {
            val maskedCardPan: String?
            if (savedStateHandle.contains("maskedCardPan")) {
                maskedCardPan = savedStateHandle["maskedCardPan"]
                if (maskedCardPan == null) {
                    throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
            }
            val upgradeUrls: ExternalAuthLinks?
            if (savedStateHandle.contains("upgradeUrls")) {
                // A handle built by toSavedStateHandle stores even a null upgradeUrls under its
                // key, so contains is true and the read yields null.
                if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) || Serializable::class.java.isAssignableFrom(
                        ExternalAuthLinks::class.java
                    )
                ) {
                    upgradeUrls = savedStateHandle["upgradeUrls"]
                } else {
                    throw UnsupportedOperationException(ExternalAuthLinks::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                upgradeUrls = null
            }
            val cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs?
            if (savedStateHandle.contains("cardNuovoStartExtraArgs")) {
                if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java) || Serializable::class.java.isAssignableFrom(
                        RequestCardNuovoStartFragmentExtraArgs::class.java
                    )
                ) {
                    cardNuovoStartExtraArgs = savedStateHandle["cardNuovoStartExtraArgs"]
                } else {
                    throw UnsupportedOperationException(RequestCardNuovoStartFragmentExtraArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                cardNuovoStartExtraArgs = null
            }
            return RequestCardNuovoStartFragmentArgs(
                maskedCardPan,
                upgradeUrls,
                cardNuovoStartExtraArgs
            )
        }
    }
}
