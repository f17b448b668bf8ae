/*
 * Holds the two required string arguments, url and processId, and converts them to and from a
 * Bundle or a SavedStateHandle under the same keys. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so what one writes the other reads back.
 * Both readers require each key to be present with a non-null value, and throw
 * IllegalArgumentException otherwise, so a half-filled source never yields an instance.
 */
package it.hype.app.ui.contideposito.wiretransfer

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Generated class to help share retrieving arg values from a [SavedStateHandle] or as navigation
 * action arguments
 */
@StabilityInferred(parameters = 0)
data class SummaryDepositTransferFragmentArgs(
  val url: String,
  val processId: String,
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads, or a round trip fails with a
   * missing-argument exception.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    result.putString("processId", this.processId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this.url)
    result.set("processId", this.processId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SummaryDepositTransferFragmentArgs {
      // Sets the class loader before any read, so that values the bundle unparcels resolve against
      // the loader of this class.
      bundle.setClassLoader(SummaryDepositTransferFragmentArgs::class.java.classLoader)
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
        // containsKey alone is not enough, because a key explicitly mapped to null passes that
        // check, so the value is tested separately.
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __processId : String?
      if (bundle.containsKey("processId")) {
        __processId = bundle.getString("processId")
        if (__processId == null) {
          throw IllegalArgumentException("Argument \"processId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"processId\" is missing and does not have an android:defaultValue")
      }
      // Only reached when both values were found and are non-null, so the constructor never
      // receives null.
      return SummaryDepositTransferFragmentArgs(__url, __processId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryDepositTransferFragmentArgs
        {
      // Same checks as fromBundle, except that no class loader needs setting on a
      // SavedStateHandle.
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __processId : String?
      if (savedStateHandle.contains("processId")) {
        __processId = savedStateHandle["processId"]
        if (__processId == null) {
          throw IllegalArgumentException("Argument \"processId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"processId\" is missing and does not have an android:defaultValue")
      }
      return SummaryDepositTransferFragmentArgs(__url, __processId)
    }
  }
}
