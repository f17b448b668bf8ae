/*
 * Holds the arguments for an address screen: a required AddressType and three optional AddressDto
 * values. It moves them to and from a Bundle or a SavedStateHandle under keys named after the
 * properties. The to-methods write all four keys, including addresses that are null. The
 * from-methods require "addressType" and read an absent or null address as null. The storage form
 * follows whether each class is Parcelable or Serializable. AddressType must be one of them, while
 * an AddressDto that is neither is never written and therefore reads back as null.
 */
package it.hype.app.ui.profile.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.AddressType
import java.io.Serializable

/**
 * The three addresses default to null, so a caller can build the arguments from addressType alone.
 */
data class AddressFragmentArgs(
  val addressType: AddressType,
  val residentialAddress: AddressDto? = null,
  val livingAddress: AddressDto? = null,
  val shippingAddress: AddressDto? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable on the declared class, so every instance takes the
    // same branch. An enum AddressType takes the Serializable branch.
    if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
      result.putParcelable("addressType", addressType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
      result.putSerializable("addressType", addressType as Serializable)
    } else {
      throw UnsupportedOperationException(AddressType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // There is no else branch here, unlike addressType. If AddressDto were neither Parcelable nor
    // Serializable, the key would be left out and fromBundle would return null for it.
    if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
      // putParcelable also accepts null, so a null residentialAddress still creates the key.
      // fromBundle then finds the key and reads null without error, because addresses are not
      // null-checked.
      result.putParcelable("residentialAddress", this.residentialAddress)
    } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.putSerializable("residentialAddress", this.residentialAddress as Serializable?)
    }
    // Same handling as residentialAddress, under the key "livingAddress".
    if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.putParcelable("livingAddress", this.livingAddress)
    } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.putSerializable("livingAddress", this.livingAddress as Serializable?)
    }
    // Same handling as residentialAddress, under the key "shippingAddress".
    if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.putParcelable("shippingAddress", this.shippingAddress)
    } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.putSerializable("shippingAddress", this.shippingAddress as Serializable?)
    }
    return result
  }

  /**
   * Uses the same keys and the same branch order as toBundle, so fromSavedStateHandle reads back
   * what this method writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
      result.set("addressType", addressType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
      result.set("addressType", addressType as Serializable)
    } else {
      throw UnsupportedOperationException(AddressType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
      // A null address is stored under its key as well, so contains("residentialAddress") is true
      // later and the read yields null.
      result.set("residentialAddress", residentialAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.set("residentialAddress", residentialAddress as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.set("livingAddress", livingAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.set("livingAddress", livingAddress as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.set("shippingAddress", shippingAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
      result.set("shippingAddress", shippingAddress as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressFragmentArgs {
      // The app's class loader is needed to rebuild Parcelable AddressType or AddressDto values
      // from the Bundle.
      bundle.classLoader = AddressFragmentArgs::class.java.classLoader
      val __addressType : AddressType?
      if (bundle.containsKey("addressType")) {
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          // bundle.get returns Any?, so a value of the wrong class under "addressType" fails here
          // with ClassCastException.
          __addressType = bundle.get("addressType") as AddressType?
        } else {
          throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // addressType is the only argument with a null check. A present-but-null value and a
        // missing key both throw IllegalArgumentException.
        if (__addressType == null) {
          throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
      }
      // Optional argument: a missing key gives null, and a key holding null also gives null,
      // because no null check follows the read.
      val __residentialAddress : AddressDto?
      if (bundle.containsKey("residentialAddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          __residentialAddress = bundle.get("residentialAddress") as AddressDto?
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The absent-key case matches the constructor default, so a Bundle with only "addressType"
        // yields the same object as AddressFragmentArgs(addressType).
        __residentialAddress = null
      }
      val __livingAddress : AddressDto?
      if (bundle.containsKey("livingAddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          __livingAddress = bundle.get("livingAddress") as AddressDto?
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __livingAddress = null
      }
      val __shippingAddress : AddressDto?
      if (bundle.containsKey("shippingAddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          __shippingAddress = bundle.get("shippingAddress") as AddressDto?
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __shippingAddress = null
      }
      // Only __addressType is guaranteed non-null here. Each address may be null whether its key
      // was absent or held null.
      return AddressFragmentArgs(__addressType, __residentialAddress, __livingAddress,
          __shippingAddress)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressFragmentArgs {
      val __addressType : AddressType?
      if (savedStateHandle.contains("addressType")) {
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          __addressType = savedStateHandle.get<AddressType?>("addressType")
        } else {
          throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addressType == null) {
          throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
      }
      // Like fromBundle, an absent or null address becomes null. The Parcelable/Serializable check
      // only runs when the key is present.
      val __residentialAddress : AddressDto?
      if (savedStateHandle.contains("residentialAddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          __residentialAddress = savedStateHandle.get<AddressDto?>("residentialAddress")
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __residentialAddress = null
      }
      val __livingAddress : AddressDto?
      if (savedStateHandle.contains("livingAddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          __livingAddress = savedStateHandle.get<AddressDto?>("livingAddress")
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __livingAddress = null
      }
      val __shippingAddress : AddressDto?
      if (savedStateHandle.contains("shippingAddress")) {
        if (Parcelable::class.java.isAssignableFrom(AddressDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressDto::class.java)) {
          __shippingAddress = savedStateHandle.get<AddressDto?>("shippingAddress")
        } else {
          throw UnsupportedOperationException(AddressDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __shippingAddress = null
      }
      // The same argument order as the constructor; swapping two address values would compile but
      // assign them to the wrong properties.
      return AddressFragmentArgs(__addressType, __residentialAddress, __livingAddress,
          __shippingAddress)
    }
  }
}
