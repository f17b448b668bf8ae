/*
 * Holds the three navigation arguments of a fragment (a String, an AddressDto and a nullable
 * ExternalAuthLinks) and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "maskedCardPan", "address" and "upgradeUrls". Each writer pairs with a reader (toBundle with
 * fromBundle, toSavedStateHandle with fromSavedStateHandle), so a key renamed in one must be
 * renamed in the other. Object values are stored as Parcelable or Serializable, chosen by a
 * runtime class check, and both writers and readers throw UnsupportedOperationException if the
 * type is neither. The readers require all three keys to be present, and only upgradeUrls may hold
 * null.
 */
package it.hype.app.ui.nuovostartcard.selectionRequestCardNuovoStart

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.crm.ExternalAuthLinks
import it.hype.core.model.vo.profile.AddressDto
import java.io.Serializable

/**
 * upgradeUrls is the only nullable field, but its key must still be present when the arguments are
 * read back.
 */
@StabilityInferred(parameters = 0)
data class SelectionRequestCardNuovoStartFragmentArgs(
    val maskedCardPan: String,
    val address: AddressDto,
    val upgradeUrls: ExternalAuthLinks?
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            this.putString("maskedCardPan", this@SelectionRequestCardNuovoStartFragmentArgs.maskedCardPan)
            // The check is made on the class, not the instance, so every call takes the same
            // branch. Parcelable is tried first, so a type that implements both interfaces is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
                this.putParcelable("address", this@SelectionRequestCardNuovoStartFragmentArgs.address as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                this.putSerializable("address",
                        this@SelectionRequestCardNuovoStartFragmentArgs.address as Serializable)
            } else {
                // This fails at run time, on the first write, if AddressDto implements neither
                // interface.
                throw UnsupportedOperationException(AddressDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                // The cast is to a nullable type, so a null upgradeUrls is written as a null value
                // and the key is still present. fromBundle relies on that, because it rejects a
                // missing key but accepts a null value.
                this.putParcelable("upgradeUrls", this@SelectionRequestCardNuovoStartFragmentArgs.upgradeUrls as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                this.putSerializable("upgradeUrls", this@SelectionRequestCardNuovoStartFragmentArgs.upgradeUrls as
                        Serializable?)
            } else {
                throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Writes the same keys as toBundle, with the same Parcelable-before-Serializable order, but
     * through the handle's indexed set.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["maskedCardPan"] = this@SelectionRequestCardNuovoStartFragmentArgs.maskedCardPan
            if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
                this["address"] = this@SelectionRequestCardNuovoStartFragmentArgs.address as Parcelable
            } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                this["address"] = this@SelectionRequestCardNuovoStartFragmentArgs.address as Serializable
            } else {
                throw UnsupportedOperationException(AddressDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                // Storing null here still leaves contains("upgradeUrls") true, which
                // fromSavedStateHandle requires.
                this["upgradeUrls"] = this@SelectionRequestCardNuovoStartFragmentArgs.upgradeUrls as Parcelable?
            } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                this["upgradeUrls"] = this@SelectionRequestCardNuovoStartFragmentArgs.upgradeUrls as Serializable?
            } else {
                throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SelectionRequestCardNuovoStartFragmentArgs {
            // The class loader is set before any read so that the app's own Parcelable or
            // Serializable classes can be resolved when the bundle is unparcelled.
            bundle.classLoader = SelectionRequestCardNuovoStartFragmentArgs::class.java.classLoader
            val __maskedCardPan : String?
            if (bundle.containsKey("maskedCardPan")) {
                __maskedCardPan = bundle.getString("maskedCardPan")
                // A key that is present but holds null is rejected as firmly as a missing key;
                // only the message differs.
                if (__maskedCardPan == null) {
                    throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
            }
            val __address : AddressDto?
            if (bundle.containsKey("address")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    // This uses the deprecated untyped get, which is why the annotation above
                    // suppresses the deprecation warning. The cast throws ClassCastException if a
                    // value of another type sits under "address".
                    __address = bundle.get("address") as AddressDto?
                } else {
                    throw UnsupportedOperationException(AddressDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __upgradeUrls : ExternalAuthLinks?
            if (bundle.containsKey("upgradeUrls")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                    // Unlike address, a null value is accepted here. For example, a bundle holding
                    // maskedCardPan, address and upgradeUrls = null yields args with upgradeUrls
                    // null. A bundle with no upgradeUrls key at all fails at the missing-key check
                    // below.
                    __upgradeUrls = bundle.get("upgradeUrls") as ExternalAuthLinks?
                } else {
                    throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"upgradeUrls\" is missing and does not have an android:defaultValue")
            }
            return SelectionRequestCardNuovoStartFragmentArgs(__maskedCardPan, __address, __upgradeUrls)
        }

        /**
         * Follows the same presence and null rules as fromBundle, with the same key names. There
         * is no class loader step and no explicit cast, because the handle's typed get takes its
         * type from the declared local.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectionRequestCardNuovoStartFragmentArgs {
            val __maskedCardPan : String?
            if (savedStateHandle.contains("maskedCardPan")) {
                __maskedCardPan = savedStateHandle["maskedCardPan"]
                // As in fromBundle, a stored null for a non-null argument is treated as an error.
                if (__maskedCardPan == null) {
                    throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
            }
            val __address : AddressDto?
            if (savedStateHandle.contains("address")) {
                if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
                    __address = savedStateHandle["address"]
                } else {
                    throw UnsupportedOperationException(AddressDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            val __upgradeUrls : ExternalAuthLinks?
            if (savedStateHandle.contains("upgradeUrls")) {
                if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                    // A null stored under this key passes through as a null upgradeUrls; only a
                    // missing key is an error.
                    __upgradeUrls = savedStateHandle["upgradeUrls"]
                } else {
                    throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"upgradeUrls\" is missing and does not have an android:defaultValue")
            }
            return SelectionRequestCardNuovoStartFragmentArgs(__maskedCardPan, __address, __upgradeUrls)
        }
    }
}
