/*
 * Holds the two navigation arguments of the card activation screen, an optional image file and the
 * activation URL, and converts them to and from a Bundle or a SavedStateHandle. The two "to"
 * methods write the keys "imgFile" and "urlToActive", and the two "from" methods read those same
 * keys back, so the key names must match in all four. urlToActive falls back to empty text when
 * its key is absent. The imgFile key must always be present, though its value may be null.
 * java.io.File implements Serializable but not Parcelable, so the Serializable branch is the one
 * that runs.
 */
package it.hype.app.ui.card.activatecard

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

/**
 * imgFile has no default, so callers must pass it explicitly, even as null, while urlToActive
 * defaults to empty text.
 */
data class ActivateCardFragmentArgs(
    val imgFile: File?,
    val urlToActive: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("urlToActive", this.urlToActive)
        // The Parcelable check comes first, but File fails it, so the file is stored with
        // putSerializable. A null imgFile still writes the key, which fromBundle requires.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result.putParcelable("imgFile", this.imgFile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result.putSerializable("imgFile", this.imgFile as Serializable?)
        } else {
            throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["urlToActive"] = this.urlToActive
        // Uses the same branch order as toBundle, so both storage forms keep the file under the
        // same key and type.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            result["imgFile"] = this.imgFile as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            result["imgFile"] = this.imgFile as Serializable?
        } else {
            throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateCardFragmentArgs {
            // Sets the class loader before any value is read, so that stored objects are rebuilt
            // with this app's classes.
            bundle.classLoader = ActivateCardFragmentArgs::class.java.classLoader
            val imgFile: File?
            val urlToActive: String
            // An absent key gives empty text, but a key holding null throws, because the property
            // cannot be null.
            if (bundle.containsKey("urlToActive")) {
                urlToActive = bundle.getString("urlToActive")
                    ?: throw IllegalArgumentException("Argument \"urlToActive\" is marked as non-null but was passed a null value.")
            } else {
                urlToActive = ""
            }
            // A missing key throws, while a key present with a null value gives a null imgFile.
            if (!bundle.containsKey("imgFile")) {
                throw IllegalArgumentException("Required argument \"imgFile\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(File::class.java) && !Serializable::class.java.isAssignableFrom(
                    File::class.java
                )
            ) {
                throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast to File? lets null through and fails with ClassCastException if the
                // stored object has some other type.
                imgFile = bundle.get("imgFile") as File?
                return ActivateCardFragmentArgs(imgFile, urlToActive)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivateCardFragmentArgs {
            val imgFile: File?
            val urlToActive: String
            // Uses the same rules as fromBundle: a missing urlToActive becomes empty text, a null
            // one throws, and imgFile's key must exist.
            if (savedStateHandle.contains("urlToActive")) {
                urlToActive = savedStateHandle.get<String>("urlToActive")
                    ?: throw IllegalArgumentException("Argument \"urlToActive\" is marked as non-null but was passed a null value")
            } else {
                urlToActive = ""
            }
            if (!savedStateHandle.contains("imgFile")) {
                throw IllegalArgumentException("Required argument \"imgFile\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(File::class.java) && !Serializable::class.java.isAssignableFrom(
                    File::class.java
                )
            ) {
                throw UnsupportedOperationException(File::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                imgFile = savedStateHandle.get<File>("imgFile")
                return ActivateCardFragmentArgs(imgFile, urlToActive)
            }
        }
    }
}
