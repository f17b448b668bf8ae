/*
 * Holds the recap screen's navigation arguments: a TypeRecap that defaults to PREVENTIVE and an
 * optional quote id. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "type" and "quoteId". The writers store type as Parcelable or Serializable, whichever TypeRecap
 * implements, and the readers use the defaults when a key is absent.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.auto.TypeRecap
import java.io.Serializable

data class RecapPreventivoArgs(val type: TypeRecap = TypeRecap.PREVENTIVE, val quoteId: String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The checks test the class, not the value, so the same branch is taken on every call; if
        // TypeRecap implemented neither interface, type would be left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(TypeRecap::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        }

        // A null quoteId is still written, so the key exists and fromBundle reads it back as null.
        result.putString("quoteId", this.quoteId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TypeRecap::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
            result.set("type", this.type as Serializable)
        }

        result.set("quoteId", this.quoteId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecapPreventivoArgs {
            // Setting the class loader lets the bundle unmarshal a Parcelable type with this app's
            // classes.
            bundle.classLoader = RecapPreventivoArgs::class.java.classLoader
            val type: TypeRecap?
            if (bundle.containsKey("type")) {
                if (!Parcelable::class.java.isAssignableFrom(TypeRecap::class.java) && !Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
                    throw UnsupportedOperationException(TypeRecap::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but holds null is rejected below, while a missing key
                // gives PREVENTIVE.
                type = bundle["type"] as TypeRecap?
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                type = TypeRecap.PREVENTIVE
            }

            // quoteId has no non-null rule: a missing key and a stored null both give null.
            var quoteId: String? = null
            if (bundle.containsKey("quoteId")) {
                quoteId = bundle.getString("quoteId")
            }

            return RecapPreventivoArgs(type, quoteId)
        }

        /**
         * Same rules as fromBundle, read from a SavedStateHandle, which needs no class loader
         * step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecapPreventivoArgs {
            val type: TypeRecap?
            if (savedStateHandle.contains("type")) {
                if (!Parcelable::class.java.isAssignableFrom(TypeRecap::class.java) && !Serializable::class.java.isAssignableFrom(TypeRecap::class.java)) {
                    throw UnsupportedOperationException(TypeRecap::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                type = savedStateHandle["type"] as TypeRecap?
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                type = TypeRecap.PREVENTIVE
            }

            var quoteId: String? = null
            if (savedStateHandle.contains("quoteId")) {
                quoteId = savedStateHandle["quoteId"]
            }

            return RecapPreventivoArgs(type, quoteId)
        }
    }
}
