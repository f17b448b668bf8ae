/*
 * Carries the single required ResultType argument of the result screen to and from a Bundle or a
 * SavedStateHandle under the key "type". Writing picks Parcelable or Serializable storage by
 * checking, at run time, which of the two ResultType implements, trying Parcelable first, and
 * throws UnsupportedOperationException if it implements neither. Reading from either source throws
 * IllegalArgumentException when the key is missing or holds null, so every instance that gets
 * built has a non-null type.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

data class ResultShippingCardNuovoStartFragmentArgs(val type: ResultType) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on ResultType's class, not on the value, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            // The same storage choice as toBundle, so both targets hold the value under the same
            // key and in the same form.
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultShippingCardNuovoStartFragmentArgs {
            // The class loader is set before reading, so a Parcelable value can be rebuilt with
            // this app's classes.
            bundle.classLoader = ResultShippingCardNuovoStartFragmentArgs::class.java.classLoader
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // The cast throws ClassCastException if the key holds a non-null value of
                    // another type.
                    __type = bundle.get("type") as ResultType?
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means __type was assigned and checked for null, so it passes as a
            // non-null ResultType.
            return ResultShippingCardNuovoStartFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ResultShippingCardNuovoStartFragmentArgs {
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle.get<ResultType?>("type")
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return ResultShippingCardNuovoStartFragmentArgs(__type)
        }
    }
}
