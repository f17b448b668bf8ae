/*
 * Carries the single required navigation argument, a BollettinoType stored under the key "type".
 * It converts that argument to and from a Bundle or a SavedStateHandle. Each direction checks at
 * run time whether BollettinoType is Parcelable or Serializable and stores or reads the value to
 * match, otherwise it throws UnsupportedOperationException. Reading throws
 * IllegalArgumentException when the key is absent or holds null, so a constructed instance always
 * has a non-null type.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class FacSimileDialogArgs(val type: BollettinoType) : NavArgs {
    @Suppress("CHECKRESULT")
    @SuppressWarnings("RestrictTo")
    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. A Kotlin enum implements Serializable and therefore takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            putParcelable("type", this@FacSimileDialogArgs.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            putSerializable("type", this@FacSimileDialogArgs.type as Serializable)
        } else {
            throw UnsupportedOperationException(BollettinoType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Writes the same key and value rules as toBundle, but into a new SavedStateHandle.
     */
    @Suppress("CHECKRESULT")
    @SuppressWarnings("RestrictTo")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            this["type"] = this@FacSimileDialogArgs.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
            this["type"] = this@FacSimileDialogArgs.type as Serializable
        } else {
            throw UnsupportedOperationException(BollettinoType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FacSimileDialogArgs {
            // Uses this class's class loader so that a Parcelable or Serializable value can be
            // rebuilt from the bundle with the app's classes.
            bundle.classLoader = FacSimileDialogArgs::class.java.classLoader
            val __type : BollettinoType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    // bundle.get returns the stored object, and the cast then checks its type. A
                    // value of any other class under "type" fails here with ClassCastException.
                    __type = bundle.get("type") as BollettinoType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return FacSimileDialogArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FacSimileDialogArgs {
            val __type : BollettinoType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
                    // Reads the value untyped and then casts it, so a stored value of a different
                    // class throws ClassCastException rather than returning null.
                    __type = savedStateHandle.get<Any?>("type") as BollettinoType?
                    if (__type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BollettinoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return FacSimileDialogArgs(__type)
        }
    }
}
