/*
 * Carries the one required planInsurance argument of the premium screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key planInsurance. Writing checks at runtime
 * whether PlanInsuranceBean is Parcelable or Serializable and stores it in that form, throwing
 * UnsupportedOperationException if it is neither. Reading through the companion's fromBundle or
 * fromSavedStateHandle throws IllegalArgumentException when the key is absent or maps to null, so
 * a built instance always holds a non-null bean.
 */
package it.hype.app.ui.insurance.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean
import java.io.Serializable

public data class InsurancePremiumFragmentArgs(
  public val planInsurance: PlanInsuranceBean,
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a bean implementing both is stored with
   * putParcelable; the read side casts whatever value it finds, so either form reads back.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
      result.putParcelable("planInsurance", this.planInsurance as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
      result.putSerializable("planInsurance", this.planInsurance as Serializable)
    } else {
      throw UnsupportedOperationException(PlanInsuranceBean::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branch order as toBundle, but stores the value in a new SavedStateHandle under
   * the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
      result.set("planInsurance", this.planInsurance as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
      result.set("planInsurance", this.planInsurance as Serializable)
    } else {
      throw UnsupportedOperationException(PlanInsuranceBean::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InsurancePremiumFragmentArgs {
      // Sets the bundle's class loader to this class's loader so that bundle.get can rebuild the
      // stored bean's class.
      bundle.classLoader = InsurancePremiumFragmentArgs::class.java.classLoader
      val __planInsurance : PlanInsuranceBean?
      if (bundle.containsKey("planInsurance")) {
        if (Parcelable::class.java.isAssignableFrom(PlanInsuranceBean::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
          // The type check only confirms the bean can be stored at all; if the key holds some
          // other type, the cast fails with ClassCastException.
          __planInsurance = bundle.get("planInsurance") as PlanInsuranceBean?
        } else {
          throw UnsupportedOperationException(PlanInsuranceBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor never receives null.
        if (__planInsurance == null) {
          throw IllegalArgumentException("Argument \"planInsurance\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planInsurance\" is missing and does not have an android:defaultValue")
      }
      return InsurancePremiumFragmentArgs(__planInsurance)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsurancePremiumFragmentArgs {
      val __planInsurance : PlanInsuranceBean?
      if (savedStateHandle.contains("planInsurance")) {
        if (Parcelable::class.java.isAssignableFrom(PlanInsuranceBean::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
          __planInsurance = savedStateHandle.get<PlanInsuranceBean?>("planInsurance")
        } else {
          throw UnsupportedOperationException(PlanInsuranceBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__planInsurance == null) {
          // Same null rule as fromBundle, so both read paths refuse a null planInsurance.
          throw IllegalArgumentException("Argument \"planInsurance\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"planInsurance\" is missing and does not have an android:defaultValue")
      }
      return InsurancePremiumFragmentArgs(__planInsurance)
    }
  }
}
