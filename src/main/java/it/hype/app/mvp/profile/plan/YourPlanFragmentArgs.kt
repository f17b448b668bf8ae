/*
 * Carries an optional HYPEPlanBean under the "planDetail" key: toBundle writes it and fromBundle
 * reads it back for YourPlanFragment. Both check at run time whether the bean type is Parcelable
 * or Serializable and use the matching Bundle call.
 */
package it.hype.app.mvp.profile.plan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.app.mvp.model.profile.HYPEPlanBean
import java.io.Serializable

data class YourPlanFragmentArgs(
        val planDetail: HYPEPlanBean? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored as Parcelable; if it is
        // neither, nothing is stored and the Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
            result.putParcelable("planDetail", this.planDetail)
        } else if (Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
            result.putSerializable("planDetail", this.planDetail as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YourPlanFragmentArgs {
            // Sets the class loader so the bean's class can be resolved when the Bundle is
            // unparcelled.
            bundle.classLoader = YourPlanFragmentArgs::class.java.classLoader
            val __planDetail : HYPEPlanBean?
            if (bundle.containsKey("planDetail")) {
                if (Parcelable::class.java.isAssignableFrom(HYPEPlanBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(HYPEPlanBean::class.java)) {
                    __planDetail = bundle.get("planDetail") as HYPEPlanBean?
                } else {
                    throw UnsupportedOperationException(HYPEPlanBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __planDetail = null
            }
            return YourPlanFragmentArgs(__planDetail)
        }
    }
}
