/*
 * Carries the single required PayShopBean navigation argument for the confirm screen, moving it
 * into and out of a Bundle or a SavedStateHandle. The four conversion methods all use the same
 * "payShopBean" key, so a value written by toBundle or toSavedStateHandle is what fromBundle or
 * fromSavedStateHandle look up. Both readers reject a missing key and a null value with
 * IllegalArgumentException, so a built instance always holds a non-null bean.
 */
package it.hype.app.ui.p2b.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.p2b.PayShopBean
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ConfirmP2bFragmentArgs(
    val payShopBean: PayShopBean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the PayShopBean class rather than the instance, so every call takes
        // the same branch; Parcelable is checked first, so a type implementing both interfaces is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java)) {
            result.putParcelable("payShopBean", this.payShopBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
            result.putSerializable("payShopBean", this.payShopBean as Serializable)
        } else {
            // Reached only when PayShopBean implements neither Parcelable nor Serializable, in
            // which case no Bundle can be produced at all.
            throw UnsupportedOperationException(PayShopBean::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so either reader finds the value whichever
     * writer produced it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java)) {
            result.set("payShopBean", this.payShopBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
            result.set("payShopBean", this.payShopBean as Serializable)
        } else {
            throw UnsupportedOperationException(PayShopBean::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmP2bFragmentArgs {
            // The loader is set before any read so that a parcelled PayShopBean can be rebuilt
            // with a class loader that knows this app's classes.
            bundle.classLoader = ConfirmP2bFragmentArgs::class.java.classLoader
            val __payShopBean : PayShopBean?
            if (bundle.containsKey("payShopBean")) {
                if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
                    // The stored value is cast without a type check, so a different type under
                    // this key raises ClassCastException rather than the argument errors below.
                    __payShopBean = bundle.get("payShopBean") as PayShopBean?
                } else {
                    throw UnsupportedOperationException(PayShopBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is reported separately from a key that is
                // absent, which is handled at the else branch.
                if (__payShopBean == null) {
                    throw IllegalArgumentException("Argument \"payShopBean\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payShopBean\" is missing and does not have an android:defaultValue")
            }
            return ConfirmP2bFragmentArgs(__payShopBean)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmP2bFragmentArgs {
            // Applies the same presence, type and null checks as fromBundle, but reads through
            // SavedStateHandle.get instead of Bundle.get.
            val __payShopBean : PayShopBean?
            if (savedStateHandle.contains("payShopBean")) {
                if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
                    __payShopBean = savedStateHandle.get<Any?>("payShopBean") as PayShopBean?
                } else {
                    throw UnsupportedOperationException(PayShopBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__payShopBean == null) {
                    throw IllegalArgumentException("Argument \"payShopBean\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"payShopBean\" is missing and does not have an android:defaultValue")
            }
            return ConfirmP2bFragmentArgs(__payShopBean)
        }
    }
}
