/*
 * Holds the single required Detail argument for the portability popup and converts it to and from
 * a Bundle or a SavedStateHandle under the key "detail". Every conversion inspects Detail's class
 * at runtime, choosing Parcelable first and Serializable second, and throws
 * UnsupportedOperationException if Detail is neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null, so a successfully built instance
 * always carries a non-null Detail.
 */
package it.hype.app.ui.investments.presign

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.investments.Detail
import java.io.Serializable

@JvmSuppressWildcards
public data class PortabilityPopupArgs(
    public val detail: Detail,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Detail implementing both interfaces is always stored as
        // Parcelable; the readers accept either form.
        if (Parcelable::class.java.isAssignableFrom(Detail::class.java)) {
            result.putParcelable("detail", this.detail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Detail::class.java)) {
            result.putSerializable("detail", this.detail as Serializable)
        } else {
            throw UnsupportedOperationException(Detail::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and type order as toBundle, so either container can be read back by the
     * matching companion function.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Detail::class.java)) {
            result.set("detail", this.detail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Detail::class.java)) {
            result.set("detail", this.detail as Serializable)
        } else {
            throw UnsupportedOperationException(Detail::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PortabilityPopupArgs {
            // The Bundle needs this class loader to unmarshal a Parcelable Detail defined in the
            // app's classes.
            bundle.setClassLoader(PortabilityPopupArgs::class.java.classLoader)
            // The presence check separates a missing key from a key stored with a null value,
            // which is rejected separately below.
            if (!bundle.containsKey("detail")) {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Detail::class.java) &&
                !Serializable::class.java.isAssignableFrom(Detail::class.java)) {
                throw UnsupportedOperationException(Detail::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present but mapped to null, for example one put with a null Parcelable,
            // reaches this elvis and fails with the non-null message.
            val detail = bundle.get("detail") as Detail?
                ?: throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.")
            return PortabilityPopupArgs(detail)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PortabilityPopupArgs {
            if (!savedStateHandle.contains("detail")) {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Detail::class.java) &&
                !Serializable::class.java.isAssignableFrom(Detail::class.java)) {
                throw UnsupportedOperationException(Detail::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike the Bundle path, no class loader is set here; the handle returns the stored
            // object, and a stored null fails just as it does in fromBundle.
            val detail = savedStateHandle.get<Detail?>("detail")
                ?: throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value")
            return PortabilityPopupArgs(detail)
        }
    }
}
