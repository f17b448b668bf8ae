/*
 * Carries the single required PayShopBean navigation argument for the pay-shop screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "payShopBean". Writers check at
 * runtime whether PayShopBean is Parcelable or Serializable and store it that way. Readers require
 * the key to be present and non-null, and otherwise throw IllegalArgumentException. toBundle pairs
 * with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package it.hype.app.ui.p2b.payshop

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.p2b.PayShopBean
import java.io.Serializable

@SuppressLint("NewApi")
data class PayShopFragmentArgs(
  val payShopBean: PayShopBean
) : NavArgs {
  /**
   * The Parcelable check comes first, so a bean that implements both interfaces is stored as
   * Parcelable. A bean that implements neither makes every conversion throw
   * UnsupportedOperationException.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java)) {
      result.putParcelable("payShopBean", this.payShopBean as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
      result.putSerializable("payShopBean", this.payShopBean as Serializable)
    } else {
      throw UnsupportedOperationException(PayShopBean::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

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
    fun fromBundle(bundle: Bundle): PayShopFragmentArgs {
      // Setting this class's loader lets the Bundle find the PayShopBean class when it unmarshals
      // the stored value.
      bundle.setClassLoader(PayShopFragmentArgs::class.java.classLoader)
      val __payShopBean : PayShopBean?
      if (bundle.containsKey("payShopBean")) {
        if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java) ||
            Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
          // Both storage forms are read back with the same untyped get and a cast, so a value of
          // another type under this key fails here with a ClassCastException.
          __payShopBean = bundle.get("payShopBean") as PayShopBean?
        } else {
          throw UnsupportedOperationException(PayShopBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // the constructor's non-null contract.
        if (__payShopBean == null) {
          throw IllegalArgumentException("Argument \"payShopBean\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payShopBean\" is missing and does not have an android:defaultValue")
      }
      return PayShopFragmentArgs(__payShopBean)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayShopFragmentArgs {
      val __payShopBean : PayShopBean?
      if (savedStateHandle.contains("payShopBean")) {
        if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java) ||
            Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
          // Unlike fromBundle, no class loader is set here; the handle returns the stored object
          // through a typed get.
          __payShopBean = savedStateHandle.get<PayShopBean?>("payShopBean")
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
      return PayShopFragmentArgs(__payShopBean)
    }
  }
}
