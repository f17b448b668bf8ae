/*
 * Holds the two required URLs for MgmWebView and converts them to and from a Bundle or a
 * SavedStateHandle. The keys are "redirect_url" and "returning_url", not the property names, so a
 * caller filling a Bundle by hand must use these spellings. Each reader checks redirect_url before
 * returning_url, so when both are absent the exception names redirect_url.
 */
package it.hype.app.ui.mgm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MgmWebViewArgs(
  public val redirectUrl: String,
  public val returningUrl: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The order of these puts has no effect; only the keys must match the ones read in fromBundle
    // and fromSavedStateHandle.
    result.putString("redirect_url", this.redirectUrl)
    result.putString("returning_url", this.returningUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("redirect_url", this.redirectUrl)
    result.set("returning_url", this.returningUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MgmWebViewArgs {
      bundle.classLoader = MgmWebViewArgs::class.java.classLoader
      val __redirectUrl : String?
      if (bundle.containsKey("redirect_url")) {
        __redirectUrl = bundle.getString("redirect_url")
        if (__redirectUrl == null) {
          throw IllegalArgumentException("Argument \"redirect_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redirect_url\" is missing and does not have an android:defaultValue")
      }
      val __returningUrl : String?
      if (bundle.containsKey("returning_url")) {
        __returningUrl = bundle.getString("returning_url")
        if (__returningUrl == null) {
          throw IllegalArgumentException("Argument \"returning_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"returning_url\" is missing and does not have an android:defaultValue")
      }
      return MgmWebViewArgs(__redirectUrl, __returningUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MgmWebViewArgs {
      // This reader sets no class loader and checks the same two failure cases in the same order
      // as fromBundle.
      val __redirectUrl : String?
      if (savedStateHandle.contains("redirect_url")) {
        __redirectUrl = savedStateHandle["redirect_url"]
        if (__redirectUrl == null) {
          throw IllegalArgumentException("Argument \"redirect_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"redirect_url\" is missing and does not have an android:defaultValue")
      }
      val __returningUrl : String?
      if (savedStateHandle.contains("returning_url")) {
        __returningUrl = savedStateHandle["returning_url"]
        if (__returningUrl == null) {
          throw IllegalArgumentException("Argument \"returning_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"returning_url\" is missing and does not have an android:defaultValue")
      }
      // Both values reach the constructor only after passing their checks, so the returned object
      // never holds a null URL.
      return MgmWebViewArgs(__redirectUrl, __returningUrl)
    }
  }
}
