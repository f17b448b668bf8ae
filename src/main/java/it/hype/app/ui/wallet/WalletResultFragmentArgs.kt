/*
 * Holds the three required arguments of the wallet result screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys type, title and body. The two writers choose
 * Parcelable or Serializable storage for type by checking ResultType's class at runtime, and throw
 * if it is neither. The two readers check each key in turn for presence and then for a non-null
 * value, stopping with an exception at the first failure, so a caller gets either a complete
 * instance or no instance.
 */
package it.hype.app.ui.wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * Every field is non-null and has no default, so each reader below requires all three keys.
 */
data class WalletResultFragmentArgs(
    val type: ResultType,
    val title: String,
    val body: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on ResultType's class, not on the value; an enum type passes the
        // Serializable branch, since every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // Reached only when ResultType implements neither interface; nothing has been written
            // yet, as type is the first key stored.
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            // Mirrors the branch in toBundle, so the value is stored under the same type in both
            // containers.
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("title", this.title)
        result.set("body", this.body)
        return result
    }

    companion object {
        /**
         * Static on the JVM so that callers that find fromBundle by reflection, such as the
         * navArgs delegate, can invoke it without a companion instance.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WalletResultFragmentArgs {
            // Set before any read so that a Parcelable value under type, if ResultType is one, can
            // be unparcelled with this app's classes.
            bundle.setClassLoader(WalletResultFragmentArgs::class.java.classLoader)
            val __type : ResultType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // bundle.get returns whatever object is stored; the cast throws
                    // ClassCastException if the key holds some other type.
                    __type = bundle.get("type") as ResultType?
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is also true when null was stored, so presence and a non-null value
                // are checked separately.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString returns null both for a stored null and for a value of another type
                // under the key, and either case ends in the exception below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all three keys have passed, in the order type, title, body; for
            // example, a bundle holding only title and body fails at type before title is ever
            // read.
            return WalletResultFragmentArgs(__type, __title, __body)
        }

        /**
         * Same checks as fromBundle, but run against a SavedStateHandle and with no class loader
         * step; its error messages differ only by lacking the final period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletResultFragmentArgs {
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
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String?>("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle.get<String?>("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            // Any handle with these three keys set to non-null values of the right types works,
            // including one built by toSavedStateHandle.
            return WalletResultFragmentArgs(__type, __title, __body)
        }
    }
}
