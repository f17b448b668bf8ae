/*
 * Carries the single navigation argument modal and converts it to and from a Bundle or a
 * SavedStateHandle under the key "modal". The toBundle/fromBundle and
 * toSavedStateHandle/fromSavedStateHandle pairs mirror each other, so a value written by one side
 * is read back by its partner. Each conversion checks at runtime whether Modal implements
 * Parcelable or Serializable, and throws UnsupportedOperationException if it implements neither.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.contideposito.Modal
import java.io.Serializable

/**
 * modal is nullable: a null value is still stored under the key and is read back as null, which is
 * different from a missing key.
 */
data class Pdf7FragmentArgs(val modal: Modal?) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Modal::class.java)) {
            result.putParcelable("modal", this.modal as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Modal::class.java)) {
            result.putSerializable("modal", this.modal as Serializable?)
        } else {
            throw UnsupportedOperationException(Modal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Modal::class.java)) {
            result.set("modal", this.modal as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Modal::class.java)) {
            result.set("modal", this.modal as Serializable?)
        } else {
            throw UnsupportedOperationException(Modal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Pdf7FragmentArgs {
            // The class loader is set before reading so that the stored Modal can be rebuilt with
            // this app's classes.
            bundle.setClassLoader(Pdf7FragmentArgs::class.java.classLoader)
            val __modal : Modal?
            if (bundle.containsKey("modal")) {
                if (Parcelable::class.java.isAssignableFrom(Modal::class.java) ||
                        Serializable::class.java.isAssignableFrom(Modal::class.java)) {
                    __modal = bundle.get("modal") as Modal?
                } else {
                    throw UnsupportedOperationException(Modal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails here; a key that is present but holds null yields
                // Pdf7FragmentArgs(null).
                throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
            }
            return Pdf7FragmentArgs(__modal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Pdf7FragmentArgs {
            // Mirrors fromBundle: it uses the same key, the same type check and the same
            // missing-key error, but sets no class loader.
            val __modal : Modal?
            if (savedStateHandle.contains("modal")) {
                if (Parcelable::class.java.isAssignableFrom(Modal::class.java) ||
                        Serializable::class.java.isAssignableFrom(Modal::class.java)) {
                    __modal = savedStateHandle.get<Modal?>("modal")
                } else {
                    throw UnsupportedOperationException(Modal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modal\" is missing and does not have an android:defaultValue")
            }
            return Pdf7FragmentArgs(__modal)
        }
    }
}
