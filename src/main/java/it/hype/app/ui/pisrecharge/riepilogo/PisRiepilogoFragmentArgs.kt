/*
 * Carries two required navigation arguments and moves them in and out of a Bundle or a
 * SavedStateHandle under the keys requestBody and bankWrap. When writing, each argument's declared
 * class is checked at runtime: it is stored as Parcelable if it implements that interface,
 * otherwise as Serializable, and otherwise an exception is thrown. When reading, both keys must be
 * present with non-null values, or IllegalArgumentException is thrown. All four methods share the
 * same key strings, so a rename must be made in every one of them.
 */
package it.hype.app.ui.pisrecharge.riepilogo

import android.os.Bundle
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper

import java.io.Serializable

@StabilityInferred(parameters = 0)
data class PisRiepilogoFragmentArgs(
  val requestBody: CreatePaymentRequestBody,
  val bankWrap: AccountsBalancesWrapper
) : NavArgs {
  /**
   * Builds a new Bundle. Parcelable is tested first, so a type that implements both interfaces is
   * stored with putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the runtime object, so every instance takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
      result.putParcelable("requestBody", this.requestBody as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
      result.putSerializable("requestBody", this.requestBody as Serializable)
    } else {
      // Reached only when the declared type implements neither interface; the Bundle built so far
      // is discarded and never returned.
      throw UnsupportedOperationException(CreatePaymentRequestBody::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putParcelable("bankWrap", this.bankWrap as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putSerializable("bankWrap", this.bankWrap as Serializable)
    } else {
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows toBundle with the same keys and the same order of type checks, but writes into a new
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
      result.set("requestBody", this.requestBody as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
      result.set("requestBody", this.requestBody as Serializable)
    } else {
      throw UnsupportedOperationException(CreatePaymentRequestBody::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.set("bankWrap", this.bankWrap as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.set("bankWrap", this.bankWrap as Serializable)
    } else {
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PisRiepilogoFragmentArgs {
      // Setting the class loader lets the bundle find app classes when it unmarshals values in the
      // get calls below; without it, reading a parcelled value can fail to resolve the class.
      bundle.setClassLoader(PisRiepilogoFragmentArgs::class.java.classLoader)
      val __requestBody : CreatePaymentRequestBody?
      if (bundle.containsKey("requestBody")) {
        if (Parcelable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java) ||
            Serializable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
          // The cast throws ClassCastException if a value of some other type is stored under this
          // key.
          __requestBody = bundle.get("requestBody") as CreatePaymentRequestBody?
        } else {
          throw UnsupportedOperationException(CreatePaymentRequestBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // two cases produce different messages.
        if (__requestBody == null) {
          throw IllegalArgumentException("Argument \"requestBody\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key always fails; for example, a Bundle that
        // holds only bankWrap throws here before bankWrap is read.
        throw IllegalArgumentException("Required argument \"requestBody\" is missing and does not have an android:defaultValue")
      }
      val __bankWrap : AccountsBalancesWrapper?
      if (bundle.containsKey("bankWrap")) {
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          __bankWrap = bundle.get("bankWrap") as AccountsBalancesWrapper?
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bankWrap == null) {
          throw IllegalArgumentException("Argument \"bankWrap\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankWrap\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every null path above throws.
      return PisRiepilogoFragmentArgs(__requestBody, __bankWrap)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PisRiepilogoFragmentArgs {
      val __requestBody : CreatePaymentRequestBody?
      if (savedStateHandle.contains("requestBody")) {
        if (Parcelable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java) ||
            Serializable::class.java.isAssignableFrom(CreatePaymentRequestBody::class.java)) {
          __requestBody = savedStateHandle.get<CreatePaymentRequestBody?>("requestBody")
        } else {
          throw UnsupportedOperationException(CreatePaymentRequestBody::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestBody == null) {
          throw IllegalArgumentException("Argument \"requestBody\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestBody\" is missing and does not have an android:defaultValue")
      }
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
      return PisRiepilogoFragmentArgs(__requestBody, __bankWrap)
    }
  }
}
