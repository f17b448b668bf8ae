/*
 * Carries the optional plan detail passed to the your-plan screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "planDetail". The write methods store the
 * value as Parcelable or Serializable, depending on which interface HYPEPlanBean implements. The
 * read methods in the companion reverse this. A missing key reads back as null, so a null plan
 * stays null through a round trip.
 */
package it.hype.app.ui.profile.plan

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.profile.HYPEPlanBean
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class YourPlanFragmentArgs(val planDetail: HYPEPlanBean? = null) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. If it implements neither, nothing is written and the bundle is returned
        // empty.
        if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
            result.putParcelable("planDetail", this.planDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
            result.putSerializable("planDetail", this.planDetail as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
            result.set("planDetail", this.planDetail as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
            result.set("planDetail", this.planDetail as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): YourPlanFragmentArgs {
            // The class loader is set before reading so that unmarshalling a Parcelable
            // HYPEPlanBean can resolve the app's class.
            bundle.classLoader = YourPlanFragmentArgs::class.java.classLoader
            val tmpPlanDetail : HYPEPlanBean?
            if (bundle.containsKey("planDetail")) {
                tmpPlanDetail = if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
                    bundle.get("planDetail") as HYPEPlanBean?
                } else {
                    throw UnsupportedOperationException(HYPEPlanBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tmpPlanDetail = null
            }
            return YourPlanFragmentArgs(tmpPlanDetail)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                YourPlanFragmentArgs {
            val tmpPlanDetail : HYPEPlanBean?
            if (savedStateHandle.contains("planDetail")) {
                tmpPlanDetail = if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
                    savedStateHandle.get<HYPEPlanBean?>("planDetail")
                } else {
                    throw UnsupportedOperationException(HYPEPlanBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                tmpPlanDetail = null
            }
            return YourPlanFragmentArgs(tmpPlanDetail)
        }
    }
}
