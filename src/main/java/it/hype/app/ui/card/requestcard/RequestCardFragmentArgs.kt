/*
 * Carries the optional image file argument for the request-card screen between navigation Bundles
 * and SavedStateHandles, always under the single key "imgFile". Each writer and reader checks at
 * runtime whether File is Parcelable or Serializable. Since java.io.File implements Serializable,
 * the Serializable path is the one taken. The two factory methods require the key to be present
 * but accept a null value stored under it, so a round trip through toBundle and then fromBundle
 * keeps a null imgFile.
 */
package it.hype.app.ui.card.requestcard

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

data class RequestCardFragmentArgs(
    val imgFile: File?
) : NavArgs {
    /**
     * Builds a fresh Bundle on every call. A null imgFile is still written, so the key exists and
     * fromBundle accepts the result.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("imgFile", this.imgFile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.putSerializable("imgFile", this.imgFile as Serializable?)
        } else {
            throw UnsupportedOperationException(File::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and the same type choice as toBundle, but writes into a new
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.set("imgFile", this.imgFile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.set("imgFile", this.imgFile as Serializable?)
        } else {
            throw UnsupportedOperationException(File::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestCardFragmentArgs {
            // The class loader is set before any read so that the stored value can be resolved
            // with this app's classes.
            bundle.classLoader = RequestCardFragmentArgs::class.java.classLoader
            // Only the presence of the key is checked, not its value: a Bundle mapping "imgFile"
            // to null yields args with a null file, while a Bundle without the key throws.
            if (!bundle.containsKey("imgFile")) {
                throw IllegalArgumentException(
                    "Required argument \"imgFile\" is missing and does not have an android:defaultValue"
                    )
            }
            val imgFile : File?
            if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                Serializable::class.java.isAssignableFrom(File::class.java)) {
                // The cast succeeds for a File or for null; any other type stored under the key
                // fails here with a ClassCastException.
                imgFile = bundle.get("imgFile") as File?
            } else {
                throw UnsupportedOperationException(File::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return RequestCardFragmentArgs(imgFile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestCardFragmentArgs {
            // Follows the same presence rule as fromBundle, so a handle that holds "imgFile" with
            // a null value is accepted.
            if (!savedStateHandle.contains("imgFile")) {
                throw IllegalArgumentException(
                    "Required argument \"imgFile\" is missing and does not have an android:defaultValue"
                    )
            }
            val imgFile : File?
            if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
                Serializable::class.java.isAssignableFrom(File::class.java)) {
                imgFile = savedStateHandle.get<File?>("imgFile")
            } else {
                throw UnsupportedOperationException(File::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return RequestCardFragmentArgs(imgFile)
        }
    }
}
