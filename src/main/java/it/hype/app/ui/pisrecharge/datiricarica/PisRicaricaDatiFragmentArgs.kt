/*
 * Holds the two required navigation arguments for the recharge-data screen, a bank wrapper and a
 * service code, and converts them to and from a Bundle or a SavedStateHandle. The writers check at
 * run time whether AccountsBalancesWrapper is Parcelable or Serializable and store it in the
 * matching way. The readers run the same type check, then reject a missing or null value with
 * IllegalArgumentException. The keys "bankWrap" and "serviceCode" must match on both sides, so
 * toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package it.hype.app.ui.pisrecharge.datiricarica

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PisRicaricaDatiFragmentArgs(
  val bankWrap: AccountsBalancesWrapper,
  val serviceCode: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. If it implements neither, the exception is thrown and the half-filled bundle is
    // never returned.
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putParcelable("bankWrap", this.bankWrap as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putSerializable("bankWrap", this.bankWrap as Serializable)
    } else {
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // serviceCode is a non-null property, so the null check in fromBundle only fires for bundles
    // built some other way.
    result.putString("serviceCode", this.serviceCode)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-before-Serializable order as toBundle, so both paths store
    // bankWrap in the same form.
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.set("bankWrap", this.bankWrap as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.set("bankWrap", this.bankWrap as Serializable)
    } else {
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("serviceCode", this.serviceCode)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): PisRicaricaDatiFragmentArgs {
      // Setting the class loader lets the bundle resolve the app's AccountsBalancesWrapper class
      // when it unparcels the value. The system default loader may not find it.
      bundle.classLoader = PisRicaricaDatiFragmentArgs::class.java.classLoader
      val __bankWrap : AccountsBalancesWrapper?
      if (bundle.containsKey("bankWrap")) {
        // This tests the declared class, not the stored value, so a value of another type under
        // this key fails at the cast below with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          // bundle.get is deprecated, which is why DEPRECATION is suppressed on this method.
          __bankWrap = bundle.get("bankWrap") as AccountsBalancesWrapper?
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported with its own message, separate from the
        // missing-key case below.
        if (__bankWrap == null) {
          throw IllegalArgumentException("Argument \"bankWrap\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankWrap\" is missing and does not have an android:defaultValue")
      }
      val __serviceCode : String?
      if (bundle.containsKey("serviceCode")) {
        // getString returns null when the stored value is not a String, so a wrongly typed value
        // also fails the null check.
        __serviceCode = bundle.getString("serviceCode")
        if (__serviceCode == null) {
          throw IllegalArgumentException("Argument \"serviceCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceCode\" is missing and does not have an android:defaultValue")
      }
      return PisRicaricaDatiFragmentArgs(__bankWrap, __serviceCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PisRicaricaDatiFragmentArgs {
      val __bankWrap : AccountsBalancesWrapper?
      if (savedStateHandle.contains("bankWrap")) {
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          // get takes the value back in whichever form the writer used, Parcelable or
          // Serializable.
          __bankWrap = savedStateHandle.get<AccountsBalancesWrapper?>("bankWrap")
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bankWrap == null) {
          throw IllegalArgumentException("Argument \"bankWrap\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankWrap\" is missing and does not have an android:defaultValue")
      }
      val __serviceCode : String?
      if (savedStateHandle.contains("serviceCode")) {
        __serviceCode = savedStateHandle.get<String?>("serviceCode")
        if (__serviceCode == null) {
          throw IllegalArgumentException("Argument \"serviceCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceCode\" is missing and does not have an android:defaultValue")
      }
      // This point is only reached when both keys are present and non-null.
      return PisRicaricaDatiFragmentArgs(__bankWrap, __serviceCode)
    }
  }
}
