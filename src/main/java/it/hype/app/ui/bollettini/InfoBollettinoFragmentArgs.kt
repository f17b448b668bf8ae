/*
 * Carries the single required type argument under the key "type" to and from a Bundle or
 * SavedStateHandle. toBundle and toSavedStateHandle write it. fromBundle and fromSavedStateHandle
 * read it back and rebuild the args, so both sides must agree on the key and on the
 * Parcelable-or-Serializable choice. Reading throws IllegalArgumentException when the key is
 * absent or holds null. Every method throws UnsupportedOperationException if BollettinoType
 * implements neither interface.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class InfoBollettinoFragmentArgs(
  val type: BollettinoType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both is stored as Parcelable; the test
    // looks at the class, not the value.
    if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(BollettinoType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branching as toBundle, so a handle built here can be read back by
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(BollettinoType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoBollettinoFragmentArgs {
      // The class loader is set before reading so the stored BollettinoType can be unmarshalled.
      bundle.setClassLoader(InfoBollettinoFragmentArgs::class.java.classLoader)
      val __type : BollettinoType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
            Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          // Either storage form is read back with a plain get and cast; a value of another type
          // fails here with ClassCastException.
          __type = bundle.get("type") as BollettinoType?
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An explicit null under the key is rejected separately from a missing key, because the
        // property is non-null.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return InfoBollettinoFragmentArgs(__type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoBollettinoFragmentArgs {
      val __type : BollettinoType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
            Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          __type = savedStateHandle.get<BollettinoType?>("type")
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return InfoBollettinoFragmentArgs(__type)
    }
  }
}
