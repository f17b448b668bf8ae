/*
 * Wraps the result screen's single required argument, an EvrovexResultBundle stored under the key
 * "bundle". It converts that argument to and from a Bundle or a SavedStateHandle. The write
 * methods store it as a Parcelable. The companion's read methods fetch it and throw
 * IllegalArgumentException when the key is absent or holds null. EvrovexResultFragment calls
 * fromBundle on its arguments each time it reads one of its properties. The type checks compare
 * class objects that are fixed at compile time, so each method follows the same branch on every
 * call.
 */
package it.hype.app.mvp.evrovex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The key "bundle" must match across all four conversion methods, because each reader looks up
 * exactly what the writers store.
 */
data class EvrovexResultFragmentArgs(
    val bundle: EvrovexResultBundle
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // EvrovexResultBundle implements Parcelable, so this first branch is always taken.
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
            result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
            result.putSerializable("bundle", this.bundle as Serializable)
        } else {
            throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
            // The value goes into the handle under the same key that fromSavedStateHandle checks
            // with contains.
            result.set("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
            result.set("bundle", this.bundle as Serializable)
        } else {
            throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvrovexResultFragmentArgs {
            // The class loader is set so the parcelled EvrovexResultBundle can be read back.
            bundle.classLoader = EvrovexResultFragmentArgs::class.java.classLoader
            val argBundle : EvrovexResultBundle?
            if (bundle.containsKey("bundle")) {
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    // Bundle.get returns an untyped value. The nullable cast gives null for a
                    // stored null and throws ClassCastException if another type sits under the
                    // key.
                    argBundle = bundle.get("bundle") as EvrovexResultBundle?
                } else {
                    throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected here, separately from a
                // missing key below, so each case gets its own message.
                if (argBundle == null) {
                    throw IllegalArgumentException("Argument \"bundle\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is reached when the fragment was opened without the argument, so a caller
                // must always supply it.
                throw IllegalArgumentException("Required argument \"bundle\" is missing and does not have an android:defaultValue")
            }
            return EvrovexResultFragmentArgs(argBundle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EvrovexResultFragmentArgs {
            // Unlike fromBundle, this method sets no class loader, because the value is read
            // straight from the handle.
            val argBundle : EvrovexResultBundle?
            if (savedStateHandle.contains("bundle")) {
                if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java) ||
                        Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
                    argBundle = savedStateHandle.get<EvrovexResultBundle?>("bundle")
                } else {
                    throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This is the same null rule as fromBundle, so both entry points refuse a null
                // bundle.
                if (argBundle == null) {
                    throw IllegalArgumentException("Argument \"bundle\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bundle\" is missing and does not have an android:defaultValue")
            }
            // argBundle is non-null here, because every null or missing case above has already
            // thrown.
            return EvrovexResultFragmentArgs(argBundle)
        }
    }
}
