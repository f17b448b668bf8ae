/*
 * Carries one WolfCardBottomSheetData argument in and out of the two containers navigation uses, a
 * Bundle and a SavedStateHandle, always under the key "wolfCardBottomSheetData". toBundle and
 * toSavedStateHandle write the value, and the companion's fromBundle and fromSavedStateHandle read
 * it back into a new WolfCardBottomSheetArgs. Writers and readers must use the same key.
 * WolfCardBottomSheetData implements Parcelable, so the Parcelable branch is the one taken, and
 * the Serializable and exception branches apply only to a type that implements neither interface.
 */
package it.hype.app.ui.wolf.card

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
data class WolfCardBottomSheetArgs(
    val wolfCardBottomSheetData: WolfCardBottomSheetData,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the instance, so the outcome is the same for
        // every call; for WolfCardBottomSheetData it is true and the value goes in through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
            result.putParcelable("wolfCardBottomSheetData", this.wolfCardBottomSheetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
            result.putSerializable("wolfCardBottomSheetData", this.wolfCardBottomSheetData as Serializable)
        } else {
            // Reached only when the data class implements neither interface, so the failure shows
            // up on the first write rather than later.
            throw UnsupportedOperationException(
                    WolfCardBottomSheetData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Follows the same branch order as toBundle, so both containers hold the value in the same
        // form.
        if (Parcelable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
            result.set("wolfCardBottomSheetData", this.wolfCardBottomSheetData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
            result.set("wolfCardBottomSheetData", this.wolfCardBottomSheetData as Serializable)
        } else {
            throw UnsupportedOperationException(
                    WolfCardBottomSheetData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WolfCardBottomSheetArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's own
            // Parcelable class; a Bundle restored from a parcel may not otherwise resolve it.
            bundle.classLoader = WolfCardBottomSheetArgs::class.java.classLoader
            val __wolfCardBottomSheetData : WolfCardBottomSheetData?
            if (bundle.containsKey("wolfCardBottomSheetData")) {
                if (Parcelable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
                    // bundle.get returns Any?; the nullable cast accepts a stored null and leaves
                    // it for the check below, while a value of another type fails here with
                    // ClassCastException.
                    __wolfCardBottomSheetData = bundle.get("wolfCardBottomSheetData") as WolfCardBottomSheetData?
                } else {
                    throw UnsupportedOperationException(WolfCardBottomSheetData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different messages.
                if (__wolfCardBottomSheetData == null) {
                    throw IllegalArgumentException("Argument \"wolfCardBottomSheetData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key always throws rather than
                // producing args.
                throw IllegalArgumentException("Required argument \"wolfCardBottomSheetData\" is missing and does not have an android:defaultValue")
            }
            return WolfCardBottomSheetArgs(__wolfCardBottomSheetData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WolfCardBottomSheetArgs {
            // No class loader step is needed here because SavedStateHandle holds the object itself
            // rather than a parcel.
            val __wolfCardBottomSheetData : WolfCardBottomSheetData?
            if (savedStateHandle.contains("wolfCardBottomSheetData")) {
                if (Parcelable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WolfCardBottomSheetData::class.java)) {
                    __wolfCardBottomSheetData = savedStateHandle.get<WolfCardBottomSheetData?>("wolfCardBottomSheetData")
                } else {
                    throw UnsupportedOperationException(WolfCardBottomSheetData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__wolfCardBottomSheetData == null) {
                    throw IllegalArgumentException("Argument \"wolfCardBottomSheetData\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wolfCardBottomSheetData\" is missing and does not have an android:defaultValue")
            }
            return WolfCardBottomSheetArgs(__wolfCardBottomSheetData)
        }
    }
}
