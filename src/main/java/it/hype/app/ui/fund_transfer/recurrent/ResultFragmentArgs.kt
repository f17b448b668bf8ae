/*
 * Carries the result screen's two navigation arguments, a required result type and an optional
 * body message, and converts them to and from a Bundle or a SavedStateHandle. Writers and readers
 * share the keys "type" and "body_message", so toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle. Readers reject a missing or null type with
 * IllegalArgumentException, while a missing body message becomes null.
 */
package it.hype.app.ui.fund_transfer.recurrent

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ResultFragmentArgs(
    val type: ResultType,
    val bodyMessage: String? = null,
) : NavArgs {
    /**
     * The casts compile only with this suppression; at run time each is reached only after the
     * class check above it confirms that ResultType implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on ResultType's class, not on the value, so every call takes the same
        // branch. A type implementing neither interface makes every call throw before anything is
        // stored.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null message is still stored under its key, so fromBundle finds the key and gets null
        // back through getString.
        result.putString("body_message", this.bodyMessage)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As with the bundle, a null message is set under its key, so contains is true on read and
        // the reader returns null.
        result.set("body_message", this.bodyMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultFragmentArgs {
            // Setting the class loader lets the bundle unmarshal a Parcelable ResultType defined
            // in this app's classes.
            bundle.classLoader = ResultFragmentArgs::class.java.classLoader
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = bundle.get("type") as ResultType?
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, so the returned args always
                // hold a non-null type.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __bodyMessage : String?
            if (bundle.containsKey("body_message")) {
                __bodyMessage = bundle.getString("body_message")
            } else {
                // Unlike type, an absent message is not an error; it becomes null, matching the
                // constructor default.
                __bodyMessage = null
            }
            return ResultFragmentArgs(__type, __bodyMessage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultFragmentArgs {
            val __type : ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    __type = savedStateHandle.get("type")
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
            val __bodyMessage : String?
            if (savedStateHandle.contains("body_message")) {
                __bodyMessage = savedStateHandle["body_message"]
            } else {
                __bodyMessage = null
            }
            return ResultFragmentArgs(__type, __bodyMessage)
        }
    }
}
