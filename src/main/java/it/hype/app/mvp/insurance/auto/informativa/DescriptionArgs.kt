/*
 * Carries the description screen's two string arguments, both defaulting to empty, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys contractToSign and link. Writing
 * always stores both keys. Reading treats an absent key as the empty default but throws
 * IllegalArgumentException for a key that is present with a null value. A value written by
 * toBundle or toSavedStateHandle therefore reads back unchanged.
 */
package it.hype.app.mvp.insurance.auto.informativa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DescriptionArgs(
  public val contractToSign: String = "",
  public val link: String = "",
) : NavArgs {
  /**
   * Both keys are written even when empty, so fromBundle always finds them present.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contractToSign", this.contractToSign)
    result.putString("link", this.link)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("contractToSign", this.contractToSign)
    result.set("link", this.link)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DescriptionArgs {
      bundle.setClassLoader(DescriptionArgs::class.java.classLoader)
      // Example: a bundle without contractToSign gives "", one holding "abc" gives "abc", and one
      // with the key present but mapped to null throws.
      val __contractToSign : String?
      if (bundle.containsKey("contractToSign")) {
        __contractToSign = bundle.getString("contractToSign")
        if (__contractToSign == null) {
          throw IllegalArgumentException("Argument \"contractToSign\" is marked as non-null but was passed a null value.")
        }
      } else {
        __contractToSign = ""
      }
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        __link = ""
      }
      return DescriptionArgs(__contractToSign, __link)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DescriptionArgs {
      // Follows the same rules as fromBundle, with each value read through the handle's generic
      // get and typed by this String? declaration.
      val __contractToSign : String?
      if (savedStateHandle.contains("contractToSign")) {
        __contractToSign = savedStateHandle["contractToSign"]
        if (__contractToSign == null) {
          throw IllegalArgumentException("Argument \"contractToSign\" is marked as non-null but was passed a null value")
        }
      } else {
        __contractToSign = ""
      }
      val __link : String?
      if (savedStateHandle.contains("link")) {
        __link = savedStateHandle["link"]
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
        }
      } else {
        __link = ""
      }
      return DescriptionArgs(__contractToSign, __link)
    }
  }
}
