/*
 * Carries one required AccountsBalancesWrapper argument under the key "bankWrap" between a typed
 * object and either a Bundle or a SavedStateHandle. The two writers and the two static readers all
 * test the wrapper class at runtime, preferring Parcelable over Serializable and throwing
 * UnsupportedOperationException if it implements neither. Both readers reject a missing key or a
 * stored null with IllegalArgumentException, so every constructed instance holds a non-null
 * wrapper.
 */
package it.hype.app.ui.pisrecharge.bankcode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper

data class BankCodeFragmentArgs(val bankWrap: AccountsBalancesWrapper) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putParcelable("bankWrap", this.bankWrap as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.putSerializable("bankWrap", this.bankWrap as java.io.Serializable)
    } else {
      // The test depends only on the class, not on the value, so if this branch is reached it
      // fails for every instance alike.
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      // Stored under the same key that fromSavedStateHandle reads, so the two functions
      // round-trip.
      result.set("bankWrap", this.bankWrap as Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
      result.set("bankWrap", this.bankWrap as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BankCodeFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel the wrapper with the
      // classes that define BankCodeFragmentArgs.
      bundle.classLoader = BankCodeFragmentArgs::class.java.classLoader
      val __bankWrap : AccountsBalancesWrapper?
      if (bundle.containsKey("bankWrap")) {
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          // bundle.get returns an untyped value, and the nullable cast yields null when the key is
          // present but maps to null; that case is rejected just below.
          __bankWrap = bundle.get("bankWrap") as AccountsBalancesWrapper?
          if (__bankWrap == null) {
            throw IllegalArgumentException("Argument \"bankWrap\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default, so a Bundle without "bankWrap" can never produce args.
        throw IllegalArgumentException("Required argument \"bankWrap\" is missing and does not have an android:defaultValue")
      }
      return BankCodeFragmentArgs(__bankWrap)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BankCodeFragmentArgs {
      val __bankWrap : AccountsBalancesWrapper?
      if (savedStateHandle.contains("bankWrap")) {
        if (Parcelable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(AccountsBalancesWrapper::class.java)) {
          // The typed indexed get infers AccountsBalancesWrapper? from the declaration; unlike
          // fromBundle, no class loader is set first.
          __bankWrap = savedStateHandle["bankWrap"]
          if (__bankWrap == null) {
            throw IllegalArgumentException("Argument \"bankWrap\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AccountsBalancesWrapper::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankWrap\" is missing and does not have an android:defaultValue")
      }
      return BankCodeFragmentArgs(__bankWrap)
    }
  }
}
