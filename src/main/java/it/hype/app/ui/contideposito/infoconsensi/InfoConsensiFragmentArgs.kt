/*
 * Holds the Consents argument for the info-consents screen and converts it to and from a Bundle or
 * a SavedStateHandle under the key "consents". toBundle and toSavedStateHandle write the value,
 * and the companion's fromBundle and fromSavedStateHandle read it back, rejecting a missing key or
 * a null value with IllegalArgumentException. Every path picks Parcelable before Serializable and
 * throws UnsupportedOperationException when Consents is neither.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.contideposito.Consents
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class InfoConsensiFragmentArgs(
    val consents: Consents,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the Consents class, not on the object, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(Consents::class.java)) {
            result.putParcelable("consents", this.consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consents::class.java)) {
            result.putSerializable("consents", this.consents as Serializable)
        } else {
            throw UnsupportedOperationException(Consents::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle but writes into a new handle, using the same key that
        // fromSavedStateHandle reads.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Consents::class.java)) {
            result.set("consents", this.consents as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Consents::class.java)) {
            result.set("consents", this.consents as Serializable)
        } else {
            throw UnsupportedOperationException(Consents::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoConsensiFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal Consents with
            // this app's classes.
            bundle.classLoader = InfoConsensiFragmentArgs::class.java.classLoader
            val __consents : Consents?
            if (bundle.containsKey("consents")) {
                if (Parcelable::class.java.isAssignableFrom(Consents::class.java) ||
                        Serializable::class.java.isAssignableFrom(Consents::class.java)) {
                    // bundle.get returns the value whether it went in as Parcelable or
                    // Serializable, so one cast covers both branches of toBundle.
                    __consents = bundle.get("consents") as Consents?
                } else {
                    throw UnsupportedOperationException(Consents::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected apart from a missing key, giving a
                // distinct message.
                if (__consents == null) {
                    throw IllegalArgumentException("Argument \"consents\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consents\" is missing and does not have an android:defaultValue")
            }
            // After the checks above, __consents is smart-cast to a non-null Consents.
            return InfoConsensiFragmentArgs(__consents)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                InfoConsensiFragmentArgs {
            val __consents : Consents?
            if (savedStateHandle.contains("consents")) {
                if (Parcelable::class.java.isAssignableFrom(Consents::class.java) ||
                        Serializable::class.java.isAssignableFrom(Consents::class.java)) {
                    __consents = savedStateHandle["consents"]
                } else {
                    throw UnsupportedOperationException(Consents::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__consents == null) {
                    throw IllegalArgumentException("Argument \"consents\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"consents\" is missing and does not have an android:defaultValue")
            }
            return InfoConsensiFragmentArgs(__consents)
        }
    }
}
