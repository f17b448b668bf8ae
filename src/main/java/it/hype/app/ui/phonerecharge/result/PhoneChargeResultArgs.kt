/*
 * Holds the two navigation arguments of the phone top-up result screen. It converts them to and
 * from a Bundle or a SavedStateHandle under the keys "type" and "body". A missing key on read
 * falls back to the constructor defaults, KO and empty text. A key that is present but holds null
 * throws IllegalArgumentException instead.
 */
package it.hype.app.ui.phonerecharge.result

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

data class PhoneChargeResultArgs(
    val type: ResultType = ResultType.KO, val body: String = ""
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type is stored as Parcelable when ResultType implements it, otherwise as
        // Serializable. If it is neither, no "type" entry is written at all, and reading it back
        // then yields KO.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as java.io.Serializable)
        }
        // The body is always written, so an empty string comes back as a present key with empty
        // text, not as a missing one.
        result.putString("body", this.body)
        return result
    }

    /**
     * Uses the same keys and the same branch order as toBundle, so fromSavedStateHandle reads back
     * exactly what was stored.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as java.io.Serializable)
        }
        result["body"] = this.body
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneChargeResultArgs {
            // Setting the class loader lets the bundle rebuild the app's own classes when the type
            // value is read.
            bundle.classLoader = PhoneChargeResultArgs::class.java.classLoader
            val __type: ResultType
            if (bundle.containsKey("type")) {
                // This check runs only when the key exists, so a ResultType that can't be stored
                // fails only if a type value was actually present.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(
                        ResultType::class.java
                    )
                ) {
                    // A null stored under "type" is rejected instead of defaulting. For example, a
                    // bundle with type=null throws, while a bundle with no type entry gives KO.
                    __type = bundle.get("type") as ResultType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __type = ResultType.KO
            }
            val __body: String
            if (bundle.containsKey("body")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and either case throws here.
                __body = bundle.getString("body")
                    ?: throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
            } else {
                __body = ""
            }
            return PhoneChargeResultArgs(__type, __body)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhoneChargeResultArgs {
            val __type: ResultType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(
                        ResultType::class.java
                    )
                ) {
                    // A stored null is read back as null and rejected just below, in the same way
                    // as in fromBundle.
                    __type = savedStateHandle["type"]
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __type = ResultType.KO
            }
            val __body: String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle["body"]
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                __body = ""
            }
            // Both locals are non-null by this point because each null path throws, so they can be
            // passed to the non-null constructor parameters.
            return PhoneChargeResultArgs(__type, __body)
        }
    }
}
