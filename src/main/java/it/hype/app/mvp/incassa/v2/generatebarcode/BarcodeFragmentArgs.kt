/*
 * Holds the one required navigation argument, barcodeBundle, and moves it in and out of a Bundle
 * or a SavedStateHandle under the key "barcodeBundle". Writers check BarcodeBundle's class at
 * runtime. They store it as Parcelable if it is one, otherwise as Serializable, and throw
 * UnsupportedOperationException if it is neither. Readers demand that the key exists and holds a
 * non-null value, and throw IllegalArgumentException otherwise. BarcodeFragment reads the argument
 * through fromBundle.
 */
package it.hype.app.mvp.incassa.v2.generatebarcode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.incassa.BarcodeBundle
import java.io.Serializable

data class BarcodeFragmentArgs(
  val barcodeBundle: BarcodeBundle
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that is both goes in as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
      result.putParcelable("barcodeBundle", this.barcodeBundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
      result.putSerializable("barcodeBundle", this.barcodeBundle as Serializable)
    } else {
      // Reached only if BarcodeBundle implements neither interface, so the check fails the same
      // way on every call.
      throw UnsupportedOperationException(BarcodeBundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
      // Uses the same order as toBundle, so both containers store the value in the same form.
      result.set("barcodeBundle", this.barcodeBundle as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
      result.set("barcodeBundle", this.barcodeBundle as Serializable)
    } else {
      throw UnsupportedOperationException(BarcodeBundle::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BarcodeFragmentArgs {
      // Setting this class loader lets the bundle unpack a Parcelable of an app class.
      bundle.setClassLoader(BarcodeFragmentArgs::class.java.classLoader)
      val __barcodeBundle : BarcodeBundle?
      if (bundle.containsKey("barcodeBundle")) {
        if (Parcelable::class.java.isAssignableFrom(BarcodeBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
          // The untyped get returns whichever form toBundle stored; the cast accepts both because
          // each is a BarcodeBundle.
          __barcodeBundle = bundle.get("barcodeBundle") as BarcodeBundle?
        } else {
          throw UnsupportedOperationException(BarcodeBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected in the same way as a missing key.
        if (__barcodeBundle == null) {
          throw IllegalArgumentException("Argument \"barcodeBundle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"barcodeBundle\" is missing and does not have an android:defaultValue")
      }
      return BarcodeFragmentArgs(__barcodeBundle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BarcodeFragmentArgs {
      val __barcodeBundle : BarcodeBundle?
      if (savedStateHandle.contains("barcodeBundle")) {
        if (Parcelable::class.java.isAssignableFrom(BarcodeBundle::class.java) ||
            Serializable::class.java.isAssignableFrom(BarcodeBundle::class.java)) {
          // The indexed get infers BarcodeBundle from the declared type, whichever form was
          // stored.
          __barcodeBundle = savedStateHandle["barcodeBundle"]
        } else {
          throw UnsupportedOperationException(BarcodeBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__barcodeBundle == null) {
          throw IllegalArgumentException("Argument \"barcodeBundle\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"barcodeBundle\" is missing and does not have an android:defaultValue")
      }
      return BarcodeFragmentArgs(__barcodeBundle)
    }
  }
}
