/*
 * Holds the two required string arguments of this screen, contractToSign and link, and converts
 * them to and from a Bundle or a SavedStateHandle under the same keys. fromBundle and
 * fromSavedStateHandle require both keys to be present and non-null, and throw
 * IllegalArgumentException otherwise, so any instance they build holds two non-null strings.
 * toBundle and toSavedStateHandle write the fields under those same keys, so their output reads
 * back through the matching factory to an equal instance.
 */
package it.hype.app.mvp.insurance.auto.informativa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CoerenzaArgs(
  val contractToSign: String,
  val link: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contractToSign", this.contractToSign)
    result.putString("link", this.link)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("contractToSign", this.contractToSign)
    result.set("link", this.link)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CoerenzaArgs {
      // The bundle's class loader is set before reading, so stored values unparcel with this
      // class's loader.
      bundle.classLoader = CoerenzaArgs::class.java.classLoader
      val __contractToSign : String?
      if (bundle.containsKey("contractToSign")) {
        __contractToSign = bundle.getString("contractToSign")
        // A key that is present with a null value fails with a different message than a missing
        // key, which tells the two cases apart.
        if (__contractToSign == null) {
          throw IllegalArgumentException("Argument \"contractToSign\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contractToSign\" is missing and does not have an android:defaultValue")
      }
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      // Fields are checked in order, so when both are absent only the contractToSign error is
      // reported.
      return CoerenzaArgs(__contractToSign, __link)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CoerenzaArgs {
      val __contractToSign : String?
      if (savedStateHandle.contains("contractToSign")) {
        __contractToSign = savedStateHandle["contractToSign"]
        if (__contractToSign == null) {
          throw IllegalArgumentException("Argument \"contractToSign\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contractToSign\" is missing and does not have an android:defaultValue")
      }
      val __link : String?
      if (savedStateHandle.contains("link")) {
        __link = savedStateHandle["link"]
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      return CoerenzaArgs(__contractToSign, __link)
    }
  }
}
