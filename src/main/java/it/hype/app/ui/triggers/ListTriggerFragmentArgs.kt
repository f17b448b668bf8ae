/*
 * Holds the optional Trigger argument of the trigger list screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "triggerToAdd". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle; a missing key reads back as null.
 */
package it.hype.app.ui.triggers

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.triggers.Trigger
import java.io.Serializable

public data class ListTriggerFragmentArgs(
  public val triggerToAdd: Trigger? = null,
) : NavArgs {
  @SuppressWarnings("CheckResult")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Trigger that implements both interfaces is stored as
    // Parcelable; if it implements neither, an empty bundle is returned.
    if (Parcelable::class.java.isAssignableFrom(Trigger::class.java)) {
      result.putParcelable("triggerToAdd", this.triggerToAdd as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
      result.putSerializable("triggerToAdd", this.triggerToAdd as Serializable?)
    }
    return result
  }

  @SuppressWarnings("CheckResult")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Trigger::class.java)) {
      // The handle takes the value without a cast here; only the Serializable branch casts.
      result["triggerToAdd"] = this.triggerToAdd
    } else if (Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
      result["triggerToAdd"] = this.triggerToAdd as Serializable?
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ListTriggerFragmentArgs {
      // Uses this class's class loader so that the bundle can rebuild the Trigger when it reads
      // the value.
      bundle.classLoader = ListTriggerFragmentArgs::class.java.classLoader
      val __triggerToAdd : Trigger?
      if (bundle.containsKey("triggerToAdd")) {
        // If the key is present but Trigger is neither Parcelable nor Serializable, this throws
        // instead of returning null.
        if (Parcelable::class.java.isAssignableFrom(Trigger::class.java) ||
            Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
          __triggerToAdd = bundle.get("triggerToAdd") as Trigger?
        } else {
          throw UnsupportedOperationException(Trigger::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __triggerToAdd = null
      }
      return ListTriggerFragmentArgs(
        __triggerToAdd,
      )
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListTriggerFragmentArgs {
      val __triggerToAdd : Trigger?
      if (savedStateHandle.contains("triggerToAdd")) {
        if (Parcelable::class.java.isAssignableFrom(Trigger::class.java) ||
            Serializable::class.java.isAssignableFrom(Trigger::class.java)) {
          __triggerToAdd = savedStateHandle["triggerToAdd"]
        } else {
          throw UnsupportedOperationException(Trigger::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __triggerToAdd = null
      }
      return ListTriggerFragmentArgs(
        __triggerToAdd,
      )
    }
  }
}
