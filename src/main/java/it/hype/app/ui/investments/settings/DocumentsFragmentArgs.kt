/*
 * Carries the one required documentInfo argument for the documents screen between a navigation
 * Bundle, a SavedStateHandle and a typed object. The two writers store the value under the key
 * "documentInfo", trying Parcelable before Serializable. The two readers read the same key back
 * and reject a missing key, a null value, or a class that is neither Parcelable nor Serializable.
 * The key string has to be the same in all four methods, or a value written by one side is
 * reported missing by the other.
 */
package it.hype.app.ui.investments.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.investments.DocumentInfo
import java.io.Serializable

data class DocumentsFragmentArgs(
    val documentInfo: DocumentInfo

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test looks at the declared DocumentInfo class, not at the runtime value, so every
        // instance takes the same branch, and Parcelable wins if the class implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
            result.putParcelable("documentInfo", this.documentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
            result.putSerializable("documentInfo", this.documentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                DocumentInfo::class.java.getName() + " must implement Parcelable or" +
                        " Serializable or must be an Enum."
            )
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
            result.set("documentInfo", this.documentInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentInfo::class.java)) {
            result.set("documentInfo", this.documentInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                DocumentInfo::class.java.getName() + " must implement Parcelable or" +
                        " Serializable or must be an Enum."
            )
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentsFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve the app's
            // DocumentInfo class when it unparcels the stored value.
            bundle.setClassLoader(DocumentsFragmentArgs::class.java.classLoader)
            // A key that is present but holds null passes this check and is caught by the null
            // check below, so the two failures get different messages.
            if (!bundle.containsKey("documentInfo")) {
                throw IllegalArgumentException("Required argument \"documentInfo\" is missing and does not have an android:defaultValue")
            } else {
                val documentInfo: DocumentInfo?
                if (!Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        DocumentInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DocumentInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle.get is untyped, so a value of some other class fails here with a
                // ClassCastException rather than with one of the IllegalArgumentExceptions.
                documentInfo = bundle.get("documentInfo") as DocumentInfo?
                if (documentInfo == null) {
                    throw IllegalArgumentException("Argument \"documentInfo\" is marked as non-null but was passed a null value.")
                }

                return  DocumentsFragmentArgs(documentInfo = documentInfo )
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentsFragmentArgs {
            // This mirrors fromBundle, but no class loader is set, because the handle keeps the
            // stored objects themselves.
            if (!savedStateHandle.contains("documentInfo")) {
                throw IllegalArgumentException("Required argument \"documentInfo\" is missing and does not have an android:defaultValue")
            } else {
                val documentInfo: DocumentInfo?
                if (!Parcelable::class.java.isAssignableFrom(DocumentInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        DocumentInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DocumentInfo::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                documentInfo = savedStateHandle.get<DocumentInfo?>("documentInfo")
                if (documentInfo == null) {
                    throw IllegalArgumentException("Argument \"documentInfo\" is marked as non-null but was passed a null value")
                }

                return  DocumentsFragmentArgs(documentInfo = documentInfo )
            }
        }
    }
}
