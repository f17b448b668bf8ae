/*
 * Carries the result screen's arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "type", "title", "body" and "buttonText". Each writer is meant
 * to be paired with its reader: a missing "type" reads back as ResultType.KO and a missing text
 * reads back as null, which match the constructor defaults. Whether "type" is stored at all
 * depends on ResultType implementing Parcelable or Serializable, which is checked by reflection on
 * every call.
 */
package it.hype.app.ui.risparmi

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

data class RisparmiResultArgs(
    val type: ResultType = ResultType.KO,
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If ResultType implements neither interface, no "type" key is written, and a later
        // fromBundle then reads KO instead of the actual type.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        }
        // Null texts are still stored as keys with a null value, so fromBundle finds the key and
        // reads null, the same result as for a missing key.
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.set("type", this.type as Serializable)
        }
        result.set("title", this.title)
        result.set("body", this.body)
        result.set("buttonText", this.buttonText)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RisparmiResultArgs {
            // Set before any read so that a Parcelable value in the bundle can be rebuilt with
            // this app's classes.
            bundle.classLoader = RisparmiResultArgs::class.java.classLoader
            val __type: ResultType
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // A key that is present but holds null throws here instead of defaulting to
                    // KO, and a value of another type fails the cast with ClassCastException.
                    __type = bundle.get("type") as ResultType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    // Reached only when a "type" key exists but ResultType implements neither
                    // interface.
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __type = ResultType.KO
            }
            val __title: String? = if (bundle.containsKey("title")) bundle.getString("title") else null
            val __body: String? = if (bundle.containsKey("body")) bundle.getString("body") else null
            val __buttonText: String? =
                if (bundle.containsKey("buttonText")) bundle.getString("buttonText") else null
            return RisparmiResultArgs(__type, __title, __body, __buttonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RisparmiResultArgs {
            val __type: ResultType
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) || Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    // Follows the same rules as fromBundle, except that the handle needs no class
                    // loader: a stored null throws and a missing key gives KO.
                    __type = savedStateHandle.get<Any?>("type") as ResultType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __type = ResultType.KO
            }
            val __title: String? =
                if (savedStateHandle.contains("title")) savedStateHandle["title"] else null
            val __body: String? =
                if (savedStateHandle.contains("body")) savedStateHandle["body"] else null
            val __buttonText: String? =
                if (savedStateHandle.contains("buttonText")) savedStateHandle["buttonText"] else null
            return RisparmiResultArgs(__type, __title, __body, __buttonText)
        }
    }
}
