/*
 * Carries one required Contract navigation argument under the key "contracts" and converts it to
 * and from a Bundle or a SavedStateHandle. The writers check at runtime whether Contract is
 * Parcelable or Serializable and store it in that form. The readers first require the key to be
 * present, then require Contract to be one of those two types, then require a non-null value, and
 * throw on the first failed check. Each writer and its matching reader agree only through the
 * shared "contracts" key.
 */
package it.hype.app.ui.contideposito.contracts

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.contideposito.Contract
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ContractsFragmentArgs(
    val contracts: Contract,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Contract that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Contract::class.java)) {
      result.putParcelable("contracts", this.contracts as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Contract::class.java)) {
      result.putSerializable("contracts", this.contracts as Serializable)
    } else {
      throw UnsupportedOperationException(Contract::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * SavedStateHandle.set takes the value directly; the casts only keep the same type check and
   * error path as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Contract::class.java)) {
      result.set("contracts", this.contracts as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Contract::class.java)) {
      result.set("contracts", this.contracts as Serializable)
    } else {
      throw UnsupportedOperationException(Contract::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContractsFragmentArgs {
      // The class loader is set before any read so that a Parcelable Contract can be unmarshalled
      // with this app's classes.
      bundle.setClassLoader(ContractsFragmentArgs::class.java.classLoader)
      // A missing key and a key holding null are rejected separately: absence here, null at the
      // check after the read.
      if (!bundle.containsKey("contracts")) {
        throw IllegalArgumentException("Required argument \"contracts\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(Contract::class.java) &&
          !Serializable::class.java.isAssignableFrom(Contract::class.java)) {
        throw UnsupportedOperationException(Contract::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast is to a nullable type, so a stored null reaches the explicit null check below,
      // while a value of another type fails here with a ClassCastException.
      val contracts = bundle.get("contracts") as Contract?
      if (contracts == null) {
        throw IllegalArgumentException("Argument \"contracts\" is marked as non-null but was passed a null value.")
      }
      return ContractsFragmentArgs(contracts)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContractsFragmentArgs {
      // The same checks as fromBundle in the same order; no class loader is needed because
      // SavedStateHandle holds live objects.
      if (!savedStateHandle.contains("contracts")) {
        throw IllegalArgumentException("Required argument \"contracts\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(Contract::class.java) &&
          !Serializable::class.java.isAssignableFrom(Contract::class.java)) {
        throw UnsupportedOperationException(Contract::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      val contracts = savedStateHandle.get<Contract?>("contracts")
      if (contracts == null) {
        throw IllegalArgumentException("Argument \"contracts\" is marked as non-null but was passed a null value")
      }
      return ContractsFragmentArgs(contracts)
    }
  }
}
