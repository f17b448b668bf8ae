/*
 * Carries the two required arguments of the terms-and-conditions screen, a bank wrapper and a
 * service code, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "bankWrap" and "serviceCode". The to-methods write both keys, and the from-methods read them
 * back. The from-methods throw for any key that is missing or holds null, so callers get either
 * two non-null values or an exception. The wrapper is stored as Parcelable when its type
 * implements Parcelable, otherwise as Serializable.
 */
package it.hype.app.ui.pisrecharge.teminicondizioni

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import java.io.Serializable

data class PisTermsConditionsFragmentArgs(
  val bankWrap: AccountsBalancesWrapper,
  val serviceCode: String
) : NavArgs {
  /**
   * Builds the Bundle passed as fragment arguments. The interface check is made on the declared
   * type, not on the instance, so every call takes the same branch; Parcelable wins when the type
   * implements both interfaces.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putParcelable("bankWrap", this.bankWrap as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putSerializable("bankWrap", this.bankWrap as Serializable)
    } else {
      // Reached only if the wrapper type implements neither interface, in which case no Bundle is
      // returned at all.
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("serviceCode", this.serviceCode)
    return result
  }

  /**
   * Uses the same key layout as toBundle, for code that receives its arguments through a
   * SavedStateHandle instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    fun fromBundle(bundle: Bundle): PisTermsConditionsFragmentArgs {
      // Sets the class loader before any read so that the stored wrapper object can be unpacked
      // with this app's classes.
      bundle.classLoader = PisTermsConditionsFragmentArgs::class.java.classLoader
      val __bankWrap : AccountsBalancesWrapper?
      if (bundle.containsKey("bankWrap")) {
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          // Bundle.get returns whatever was stored under the key, and the cast accepts a wrapper
          // or null. Values written as Parcelable and as Serializable therefore read back the same
          // way.
          __bankWrap = bundle.get("bankWrap") as AccountsBalancesWrapper?
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // property is non-null.
        if (__bankWrap == null) {
          throw IllegalArgumentException("Argument \"bankWrap\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value to fall back on, so an absent key stops construction here.
        throw IllegalArgumentException("Required argument \"bankWrap\" is missing and does not have an android:defaultValue")
      }
      val __serviceCode : String?
      if (bundle.containsKey("serviceCode")) {
        __serviceCode = bundle.getString("serviceCode")
        if (__serviceCode == null) {
          throw IllegalArgumentException("Argument \"serviceCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceCode\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are non-null, so they are smart-cast to fit the non-null
      // constructor parameters.
      return PisTermsConditionsFragmentArgs(__bankWrap, __serviceCode)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle. The contains check tells a missing key apart from
     * a key stored with null, and both cases throw IllegalArgumentException with their own
     * message.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PisTermsConditionsFragmentArgs {
      val __bankWrap : AccountsBalancesWrapper?
      if (savedStateHandle.contains("bankWrap")) {
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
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
      return PisTermsConditionsFragmentArgs(__bankWrap, __serviceCode)
    }
  }
}
