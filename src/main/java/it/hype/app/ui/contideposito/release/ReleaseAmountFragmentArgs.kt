/*
 * Carries the account id and the maximum value, both as strings, into the release-amount screen.
 * An instance can be written to a Bundle or a SavedStateHandle under the keys "accountId" and
 * "maxValue". The companion readers rebuild an instance from either store. Each reader throws
 * IllegalArgumentException when a key is absent or holds null, so the writing side and the reading
 * side must use the same key spelling.
 */
package it.hype.app.ui.contideposito.release

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both properties are non-null and have no default, so every reader must find both keys before it
 * can construct an instance.
 */
data class ReleaseAmountFragmentArgs(
  val accountId: String,
  val maxValue: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call, using the same keys that fromBundle looks up.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accountId", this.accountId)
    result.putString("maxValue", this.maxValue)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("accountId", this.accountId)
    result.set("maxValue", this.maxValue)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReleaseAmountFragmentArgs {
      // Runs before any read so that values in the bundle are resolved with this class's loader.
      bundle.setClassLoader(ReleaseAmountFragmentArgs::class.java.getClassLoader())
      // Two separate failures are possible. A missing key gets the "missing" message, while a key
      // mapped to null gets the "non-null" message.
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      val __maxValue : String?
      if (bundle.containsKey("maxValue")) {
        __maxValue = bundle.getString("maxValue")
        if (__maxValue == null) {
          throw IllegalArgumentException("Argument \"maxValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maxValue\" is missing and does not have an android:defaultValue")
      }
      // Both locals reach this point only after their null checks, so they smart-cast to String.
      return ReleaseAmountFragmentArgs(__accountId, __maxValue)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReleaseAmountFragmentArgs {
      // Follows the same key and null rules as fromBundle but reads from the SavedStateHandle, so
      // no class loader is needed.
      val __accountId : String?
      if (savedStateHandle.contains("accountId")) {
        __accountId = savedStateHandle["accountId"]
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      val __maxValue : String?
      if (savedStateHandle.contains("maxValue")) {
        __maxValue = savedStateHandle["maxValue"]
        if (__maxValue == null) {
          throw IllegalArgumentException("Argument \"maxValue\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maxValue\" is missing and does not have an android:defaultValue")
      }
      return ReleaseAmountFragmentArgs(__accountId, __maxValue)
    }
  }
}
