/*
 * Carries the one required navigation argument, shippingPrice, and moves it to and from a Bundle
 * or a SavedStateHandle under the key "shippingPrice". Writing stores it as Parcelable if its
 * class implements that interface, else as Serializable, else throws
 * UnsupportedOperationException. Reading throws IllegalArgumentException when the key is absent or
 * its value is null. The type checks look at the declared class, not the instance, so each method
 * takes the same branch on every call. The write and read sides must use the same key.
 */
package it.hype.app.ui.wolf

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import java.io.Serializable

public data class InsufficientFundsFragmentArgs(
  public val shippingPrice: CardNuovoStartShippingPrice,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
      result.putParcelable("shippingPrice", this.shippingPrice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
      result.putSerializable("shippingPrice", this.shippingPrice as Serializable)
    } else {
      throw UnsupportedOperationException(CardNuovoStartShippingPrice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
      result.set("shippingPrice", this.shippingPrice as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
      result.set("shippingPrice", this.shippingPrice as Serializable)
    } else {
      throw UnsupportedOperationException(CardNuovoStartShippingPrice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InsufficientFundsFragmentArgs {
      // The bundle's class loader is set to this class's loader so the stored object can be
      // rebuilt when it is read back.
      bundle.classLoader = InsufficientFundsFragmentArgs::class.java.classLoader
      val __shippingPrice : CardNuovoStartShippingPrice?
      if (bundle.containsKey("shippingPrice")) {
        if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
          // The stored object is cast to the nullable type, so an object of another type throws
          // ClassCastException here rather than yielding null.
          __shippingPrice = bundle.get("shippingPrice") as CardNuovoStartShippingPrice?
        } else {
          throw UnsupportedOperationException(CardNuovoStartShippingPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but holds null is rejected with its own message, separate from the
        // missing-key case below.
        if (__shippingPrice == null) {
          throw IllegalArgumentException("Argument \"shippingPrice\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shippingPrice\" is missing and does not have an android:defaultValue")
      }
      return InsufficientFundsFragmentArgs(__shippingPrice)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsufficientFundsFragmentArgs {
      val __shippingPrice : CardNuovoStartShippingPrice?
      if (savedStateHandle.contains("shippingPrice")) {
        if (Parcelable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java) ||
            Serializable::class.java.isAssignableFrom(CardNuovoStartShippingPrice::class.java)) {
          // Unlike fromBundle, no class loader is set here, and the value is read through the
          // handle's generic get.
          __shippingPrice = savedStateHandle.get<CardNuovoStartShippingPrice?>("shippingPrice")
        } else {
          throw UnsupportedOperationException(CardNuovoStartShippingPrice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__shippingPrice == null) {
          throw IllegalArgumentException("Argument \"shippingPrice\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"shippingPrice\" is missing and does not have an android:defaultValue")
      }
      return InsufficientFundsFragmentArgs(__shippingPrice)
    }
  }
}
