/*
 * Carries the three walkthrough arguments between navigation destinations and converts them to and
 * from a Bundle or a SavedStateHandle under the fixed keys "new_walkthrough",
 * "new_walkthrough_key" and "new_walkthrough_poe". The writers toBundle and toSavedStateHandle
 * store each object field as Parcelable when its class implements it, else as Serializable, and
 * otherwise throw. The readers fromBundle and fromSavedStateHandle use the same keys and require
 * each one to be present and non-null. Fields are checked in declaration order, so the first
 * missing or null one decides which IllegalArgumentException is thrown.
 */
package it.hype.app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.ui.newwalkthrough.NewWalkthrough
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import java.io.Serializable

/**
 * All three properties are non-null and required, because no reader supplies a default when a key
 * is absent.
 */
data class NewWalkthroughNavigationArgs(
  val newWalkthrough: NewWalkthrough,
  val newWalkthroughKey: NewWalkthroughKey,
  val newWalkthroughPoe: String
) : NavArgs {
  /**
   * Each cast is reached only after isAssignableFrom has confirmed the runtime class, so the
   * compiler's warning that the cast can never succeed is silenced here.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is always stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.putParcelable("new_walkthrough", this.newWalkthrough as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.putSerializable("new_walkthrough", this.newWalkthrough as Serializable)
    } else {
      // Reached only when the class implements neither interface; the partly filled bundle is
      // discarded because the exception leaves the method.
      throw UnsupportedOperationException("${NewWalkthrough::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.putParcelable("new_walkthrough_key", this.newWalkthroughKey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.putSerializable("new_walkthrough_key", this.newWalkthroughKey as Serializable)
    } else {
      throw
          UnsupportedOperationException("${NewWalkthroughKey::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // The String needs no type test and is stored as it is.
    result.putString("new_walkthrough_poe", this.newWalkthroughPoe)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // The same keys and the same Parcelable-then-Serializable order as toBundle are used, so
    // fromSavedStateHandle reads back what this writes.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.set("new_walkthrough", this.newWalkthrough as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.set("new_walkthrough", this.newWalkthrough as Serializable)
    } else {
      throw UnsupportedOperationException("${NewWalkthrough::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.set("new_walkthrough_key", this.newWalkthroughKey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.set("new_walkthrough_key", this.newWalkthroughKey as Serializable)
    } else {
      throw
          UnsupportedOperationException("${NewWalkthroughKey::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    // The last key written, matching the last key fromSavedStateHandle reads.
    result.set("new_walkthrough_poe", this.newWalkthroughPoe)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewWalkthroughNavigationArgs {
      // The bundle needs a class loader that can see the app's classes before it unpacks
      // Parcelable values such as NewWalkthrough.
      bundle.setClassLoader(NewWalkthroughNavigationArgs::class.java.classLoader)
      val __newWalkthrough : NewWalkthrough?
      if (bundle.containsKey("new_walkthrough")) {
        if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java) ||
            Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
          // The cast fails with ClassCastException if the key holds a value of some other type.
          __newWalkthrough = bundle.get("new_walkthrough") as NewWalkthrough?
        } else {
          throw UnsupportedOperationException(NewWalkthrough::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, giving a
        // different message.
        if (__newWalkthrough == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough\" is missing and does not have an android:defaultValue")
      }
      val __newWalkthroughKey : NewWalkthroughKey?
      if (bundle.containsKey("new_walkthrough_key")) {
        if (Parcelable::class.java.isAssignableFrom(NewWalkthroughKey::class.java) ||
            Serializable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
          // The key read by fromBundle must match "new_walkthrough_key" as written by toBundle, or
          // this branch is never reached.
          __newWalkthroughKey = bundle.get("new_walkthrough_key") as NewWalkthroughKey?
        } else {
          throw UnsupportedOperationException(NewWalkthroughKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newWalkthroughKey == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough_key\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough_key\" is missing and does not have an android:defaultValue")
      }
      val __newWalkthroughPoe : String?
      if (bundle.containsKey("new_walkthrough_poe")) {
        // getString yields null both for a stored null and for a value that is not a String, and
        // both cases are rejected by the check below.
        __newWalkthroughPoe = bundle.getString("new_walkthrough_poe")
        if (__newWalkthroughPoe == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough_poe\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough_poe\" is missing and does not have an android:defaultValue")
      }
      // Reached only after all three checks pass, so every argument is non-null here.
      return NewWalkthroughNavigationArgs(__newWalkthrough, __newWalkthroughKey, __newWalkthroughPoe)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewWalkthroughNavigationArgs {
      val __newWalkthrough : NewWalkthrough?
      if (savedStateHandle.contains("new_walkthrough")) {
        if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java) ||
            Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
          __newWalkthrough = savedStateHandle.get<NewWalkthrough?>("new_walkthrough")
        } else {
          throw UnsupportedOperationException(NewWalkthrough::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newWalkthrough == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough\" is missing and does not have an android:defaultValue")
      }
      val __newWalkthroughKey : NewWalkthroughKey?
      if (savedStateHandle.contains("new_walkthrough_key")) {
        if (Parcelable::class.java.isAssignableFrom(NewWalkthroughKey::class.java) ||
            Serializable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
          // get returns the stored object with an unchecked cast to the requested type.
          __newWalkthroughKey = savedStateHandle.get<NewWalkthroughKey?>("new_walkthrough_key")
        } else {
          throw UnsupportedOperationException(NewWalkthroughKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__newWalkthroughKey == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough_key\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough_key\" is missing and does not have an android:defaultValue")
      }
      val __newWalkthroughPoe : String?
      if (savedStateHandle.contains("new_walkthrough_poe")) {
          // A stored null is rejected by the check below.
          __newWalkthroughPoe = savedStateHandle.get<String>("new_walkthrough_poe")
          if (__newWalkthroughPoe == null) {
              throw IllegalArgumentException("Argument \"new_walkthrough_poe\" is marked as non-null but was passed a null value")
          }
      } else {
          throw IllegalArgumentException("Required argument \"new_walkthrough_poe\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, reached only when all three keys hold non-null values.
      return NewWalkthroughNavigationArgs(__newWalkthrough, __newWalkthroughKey, __newWalkthroughPoe)
    }
  }
}
