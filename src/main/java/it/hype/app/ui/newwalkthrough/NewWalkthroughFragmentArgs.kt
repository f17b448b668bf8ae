/*
 * Holds the three required navigation arguments for the fragment (the walkthrough content, its key
 * and the poe string) and converts them to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the values under fixed string keys, and fromBundle and
 * fromSavedStateHandle read them back under the same keys, so renaming a key on one side alone
 * breaks the round trip. Each reader throws IllegalArgumentException when a key is absent or holds
 * null. It throws UnsupportedOperationException when a class is neither Parcelable nor
 * Serializable.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * All three properties are non-null and have no defaults, so every way of building these args must
 * supply each one.
 */
data class NewWalkthroughFragmentArgs(
  val newWalkthrough: NewWalkthrough,
  val newWalkthroughKey: NewWalkthroughKey,
  val newWalkthroughPoe: String
) : NavArgs {
  /**
   * Builds a new Bundle on each call. The type checks look at the declared classes, not at the
   * instances, so every call takes the same branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // NewWalkthrough is Parcelable through @Parcelize, so this is the branch taken for it.
    if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.putParcelable("new_walkthrough", this.newWalkthrough as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.putSerializable("new_walkthrough", this.newWalkthrough as Serializable)
    } else {
      // The throw stops the conversion, so a partly filled Bundle is never returned.
      throw UnsupportedOperationException(NewWalkthrough::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.putParcelable("new_walkthrough_key", this.newWalkthroughKey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.putSerializable("new_walkthrough_key", this.newWalkthroughKey as Serializable)
    } else {
      throw UnsupportedOperationException(NewWalkthroughKey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("new_walkthrough_poe", this.newWalkthroughPoe)
    return result
  }

  /**
   * Uses the same three keys as toBundle but stores the values in a SavedStateHandle instead of a
   * Bundle, so both readers find them under matching names.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.set("new_walkthrough", this.newWalkthrough as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
      result.set("new_walkthrough", this.newWalkthrough as Serializable)
    } else {
      throw UnsupportedOperationException(NewWalkthrough::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.set("new_walkthrough_key", this.newWalkthroughKey as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(NewWalkthroughKey::class.java)) {
      result.set("new_walkthrough_key", this.newWalkthroughKey as Serializable)
    } else {
      throw UnsupportedOperationException(NewWalkthroughKey::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("new_walkthrough_poe", this.newWalkthroughPoe)
    return result
  }

  companion object {
    /**
     * Reads the arguments in declaration order and throws on the first one that is missing or
     * null, so later keys are not examined after an earlier failure.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewWalkthroughFragmentArgs {
      // Gives the Bundle this class's loader so that it can resolve app classes such as
      // NewWalkthrough when it unparcels the stored values.
      bundle.setClassLoader(NewWalkthroughFragmentArgs::class.java.classLoader)
      val __newWalkthrough : NewWalkthrough?
      if (bundle.containsKey("new_walkthrough")) {
        if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java) ||
            Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
          // A value of another type fails this cast with ClassCastException, while a stored null
          // passes it and is caught just below.
          __newWalkthrough = bundle.get("new_walkthrough") as NewWalkthrough?
        } else {
          throw UnsupportedOperationException(NewWalkthrough::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null and a key that is absent produce different messages,
        // which shows which case the caller hit.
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
        // getString returns null both for a stored null and for a value that is not a String, so
        // both cases end in the non-null error below.
        __newWalkthroughPoe = bundle.getString("new_walkthrough_poe")
        if (__newWalkthroughPoe == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough_poe\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough_poe\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only after all three checks pass, so the nullable locals are
      // smart-cast to non-null here.
      return NewWalkthroughFragmentArgs(__newWalkthrough, __newWalkthroughKey, __newWalkthroughPoe)
    }

    /**
     * Applies the same keys, order and null checks as fromBundle, but reads from a
     * SavedStateHandle and has no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewWalkthroughFragmentArgs {
      val __newWalkthrough : NewWalkthrough?
      if (savedStateHandle.contains("new_walkthrough")) {
        if (Parcelable::class.java.isAssignableFrom(NewWalkthrough::class.java) ||
            Serializable::class.java.isAssignableFrom(NewWalkthrough::class.java)) {
          __newWalkthrough = savedStateHandle["new_walkthrough"]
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
          __newWalkthroughKey = savedStateHandle["new_walkthrough_key"]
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
        __newWalkthroughPoe = savedStateHandle["new_walkthrough_poe"]
        if (__newWalkthroughPoe == null) {
          throw IllegalArgumentException("Argument \"new_walkthrough_poe\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"new_walkthrough_poe\" is missing and does not have an android:defaultValue")
      }
      return NewWalkthroughFragmentArgs(__newWalkthrough, __newWalkthroughKey, __newWalkthroughPoe)
    }
  }
}
