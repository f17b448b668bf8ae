/*
 * Holds the rename screen's two required string arguments and converts them to and from a Bundle
 * or a SavedStateHandle. Both use the keys "renameUrl" and "oldName", so writing and then reading
 * gives back an equal object. Reading is strict. A missing key and a key holding null each throw
 * IllegalArgumentException with its own message. renameUrl is checked first, so input lacking both
 * keys reports renameUrl.
 */
package it.hype.app.ui.mmh.renameaccount

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class MmhRenameAccountDialogArgs(
  val renameUrl: String,
  val oldName: String,
) : NavArgs {
  /**
   * Writes the same keys that fromBundle reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("renameUrl", this.renameUrl)
    result.putString("oldName", this.oldName)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, matching fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("renameUrl", this.renameUrl)
    result.set("oldName", this.oldName)
    return result
  }

  companion object {
    /**
     * Lets Java callers use this as a static method on the class.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MmhRenameAccountDialogArgs {
      // Sets the class loader the bundle uses when unpacking its contents, before any value is
      // read.
      bundle.classLoader = MmhRenameAccountDialogArgs::class.java.classLoader
      val __renameUrl : String?
      if (bundle.containsKey("renameUrl")) {
        __renameUrl = bundle.getString("renameUrl")
        if (__renameUrl == null) {
          throw IllegalArgumentException("Argument \"renameUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"renameUrl\" is missing and does not have an android:defaultValue")
      }
      val __oldName : String?
      if (bundle.containsKey("oldName")) {
        __oldName = bundle.getString("oldName")
        if (__oldName == null) {
          throw IllegalArgumentException("Argument \"oldName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldName\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are non-null, so the smart casts to String hold.
      return MmhRenameAccountDialogArgs(__renameUrl, __oldName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MmhRenameAccountDialogArgs {
      val __renameUrl : String?
      if (savedStateHandle.contains("renameUrl")) {
        __renameUrl = savedStateHandle["renameUrl"]
        if (__renameUrl == null) {
          throw IllegalArgumentException("Argument \"renameUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"renameUrl\" is missing and does not have an android:defaultValue")
      }
      val __oldName : String?
      if (savedStateHandle.contains("oldName")) {
        __oldName = savedStateHandle["oldName"]
        if (__oldName == null) {
          throw IllegalArgumentException("Argument \"oldName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldName\" is missing and does not have an android:defaultValue")
      }
      return MmhRenameAccountDialogArgs(__renameUrl, __oldName)
    }
  }
}
