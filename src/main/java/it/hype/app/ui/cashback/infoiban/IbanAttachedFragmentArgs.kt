/*
 * Carries the single nullable Info argument of the IBAN info screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key infoIbanAttached. The write methods and the read
 * factories choose the same storage path: Parcelable is tried before Serializable, and an Info
 * type that is neither makes every method throw UnsupportedOperationException. Reading requires
 * the key to exist even though its value may be null, so an absent key and a stored null give
 * different outcomes.
 */
package it.hype.app.ui.cashback.infoiban

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.cashback.Info
import java.io.Serializable

public data class IbanAttachedFragmentArgs(
  public val infoIbanAttached: Info?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the value, so a null infoIbanAttached is still
    // written under the key and later reads back as null.
    if (Parcelable::class.java.isAssignableFrom(Info::class.java)) {
      result.putParcelable("infoIbanAttached", this.infoIbanAttached as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Info::class.java)) {
      result.putSerializable("infoIbanAttached", this.infoIbanAttached as Serializable?)
    } else {
      throw UnsupportedOperationException(Info::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Info::class.java)) {
      result.set("infoIbanAttached", this.infoIbanAttached as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Info::class.java)) {
      result.set("infoIbanAttached", this.infoIbanAttached as Serializable?)
    } else {
      throw UnsupportedOperationException(Info::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): IbanAttachedFragmentArgs {
      // The class loader that loaded this class is set so that the Bundle can rebuild a custom
      // Parcelable Info when it is unpacked.
      bundle.setClassLoader(IbanAttachedFragmentArgs::class.java.classLoader)
      val __infoIbanAttached : Info?
      if (bundle.containsKey("infoIbanAttached")) {
        if (Parcelable::class.java.isAssignableFrom(Info::class.java) ||
            Serializable::class.java.isAssignableFrom(Info::class.java)) {
          __infoIbanAttached = bundle.get("infoIbanAttached") as Info?
        } else {
          throw UnsupportedOperationException(Info::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails here, while a key present with a null value yields args whose
        // infoIbanAttached is null.
        throw IllegalArgumentException("Required argument \"infoIbanAttached\" is missing and does not have an android:defaultValue")
      }
      return IbanAttachedFragmentArgs(__infoIbanAttached)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IbanAttachedFragmentArgs {
      val __infoIbanAttached : Info?
      if (savedStateHandle.contains("infoIbanAttached")) {
        if (Parcelable::class.java.isAssignableFrom(Info::class.java) ||
            Serializable::class.java.isAssignableFrom(Info::class.java)) {
          __infoIbanAttached = savedStateHandle.get<Info?>("infoIbanAttached")
        } else {
          throw UnsupportedOperationException(Info::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"infoIbanAttached\" is missing and does not have an android:defaultValue")
      }
      return IbanAttachedFragmentArgs(__infoIbanAttached)
    }
  }
}
