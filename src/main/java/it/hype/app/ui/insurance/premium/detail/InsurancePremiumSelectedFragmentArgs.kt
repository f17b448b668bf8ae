/*
 * Carries one required CoverageBean between navigation destinations, writing it to and reading it
 * from a Bundle or a SavedStateHandle under the key "coverage". Writing stores it as Parcelable
 * when CoverageBean implements Parcelable, otherwise as Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading checks that the key is present, casts
 * the stored value back to CoverageBean and rejects null, so a built instance always holds a
 * non-null coverage.
 */
package it.hype.app.ui.insurance.premium.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.premium.CoverageBean
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class InsurancePremiumSelectedFragmentArgs(val coverage: CoverageBean) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not on the instance, so every call takes the same
        // branch. Parcelable wins even if CoverageBean also implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(CoverageBean::class.java)) {
            result.putParcelable("coverage", this.coverage as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CoverageBean::class.java)) {
                throw UnsupportedOperationException(CoverageBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("coverage", this.coverage as Serializable)
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same key and the same type choice as toBundle, so fromSavedStateHandle can read
        // back what is stored here.
        if (Parcelable::class.java.isAssignableFrom(CoverageBean::class.java)) {
            result["coverage"] = this.coverage as Parcelable
        } else {
            if (!Serializable::class.java.isAssignableFrom(CoverageBean::class.java)) {
                throw UnsupportedOperationException(CoverageBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result["coverage"] = this.coverage as Serializable
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsurancePremiumSelectedFragmentArgs {
            // The class loader is set before any read so that a Parcelable CoverageBean in the
            // bundle can be rebuilt with this app's classes.
            bundle.classLoader = InsurancePremiumSelectedFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are told apart: the first throws here, the
            // second throws after the cast below.
            if (!bundle.containsKey("coverage")) {
                throw IllegalArgumentException("Required argument \"coverage\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(CoverageBean::class.java) || Serializable::class.java.isAssignableFrom(
                    CoverageBean::class.java
                )
            ) {
                // A non-null value of another type under this key makes this cast throw
                // ClassCastException rather than IllegalArgumentException.
                val coverage: CoverageBean? = bundle.get("coverage") as CoverageBean?
                if (coverage != null) {
                    return InsurancePremiumSelectedFragmentArgs(coverage)
                }
                throw IllegalArgumentException("Argument \"coverage\" is marked as non-null but was passed a null value.")
            }
            throw UnsupportedOperationException(CoverageBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsurancePremiumSelectedFragmentArgs {
            // contains only checks that the key exists, so a key set to null passes here and is
            // rejected further down.
            if (!savedStateHandle.contains("coverage")) {
                throw IllegalArgumentException("Required argument \"coverage\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(CoverageBean::class.java) || Serializable::class.java.isAssignableFrom(
                    CoverageBean::class.java
                )
            ) {
                val coverage: CoverageBean? = savedStateHandle["coverage"]
                if (coverage != null) {
                    return InsurancePremiumSelectedFragmentArgs(coverage)
                }
                throw IllegalArgumentException("Argument \"coverage\" is marked as non-null but was passed a null value")
            }
            throw UnsupportedOperationException(CoverageBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
