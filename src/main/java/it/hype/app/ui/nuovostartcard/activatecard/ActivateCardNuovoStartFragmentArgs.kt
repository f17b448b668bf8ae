/*
 * Carries the four navigation arguments of the card-activation screen and converts them to and
 * from a Bundle or a SavedStateHandle under the same key names. The two writers store every field,
 * and the two companion readers rebuild the data class from those keys. Both readers require
 * cardId and imgFile, and they fall back to "" for urlToActive and null for serviceName. The File
 * type checks choose how imgFile is stored; because java.io.File implements Serializable but not
 * Parcelable, the serializable path is the one taken.
 */
package it.hype.app.ui.nuovostartcard.activatecard

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

/**
 * cardId and imgFile have no defaults, so both readers throw when their keys are absent. The
 * defaults of urlToActive and serviceName match what the readers use for a missing key.
 */
@StabilityInferred(parameters = 0)
public data class ActivateCardNuovoStartFragmentArgs(
  public val cardId: Int,
  public val imgFile: File?,
  public val urlToActive: String = "",
  public val serviceName: String? = null
) : NavArgs {
  /**
   * Every key is written even when imgFile or serviceName is null, so a round trip through
   * fromBundle finds "imgFile" present and gives back an equal object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("cardId", this.cardId)
    result.putString("urlToActive", this.urlToActive)
    // File is not Parcelable, so this check fails and the Serializable branch stores imgFile. The
    // exception branch is not reached for File.
    if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
      result.putParcelable("imgFile", this.imgFile as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
      result.putSerializable("imgFile", this.imgFile as Serializable?)
    } else {
      throw UnsupportedOperationException(File::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("serviceName", this.serviceName)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardId", this.cardId)
    result.set("urlToActive", this.urlToActive)
    if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
      result.set("imgFile", this.imgFile as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
      result.set("imgFile", this.imgFile as Serializable?)
    } else {
      throw UnsupportedOperationException(File::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("serviceName", this.serviceName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ActivateCardNuovoStartFragmentArgs {
      // The bundle's class loader is set before any value is read, so stored objects are restored
      // with this class's loader.
      bundle.classLoader = ActivateCardNuovoStartFragmentArgs::class.java.classLoader
      val __cardId : Int
      // A missing cardId fails with an exception instead of reading as the getInt default of 0.
      if (bundle.containsKey("cardId")) {
        __cardId = bundle.getInt("cardId")
      } else {
        throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
      }
      val __urlToActive : String
      // A present key holding null throws, while an absent key gives "". For example,
      // {"urlToActive": null} fails, but a bundle without the key yields "".
      if (bundle.containsKey("urlToActive")) {
        __urlToActive = bundle.getString("urlToActive") ?: throw
            IllegalArgumentException("Argument \"urlToActive\" is marked as non-null but was passed a null value.")
      } else {
        __urlToActive = ""
      }
      val __imgFile : File?
      if (bundle.containsKey("imgFile")) {
        if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
            Serializable::class.java.isAssignableFrom(File::class.java)) {
          // The key must exist, but its value may be null, which gives a null imgFile.
          __imgFile = bundle.get("imgFile") as File?
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imgFile\" is missing and does not have an android:defaultValue")
      }
      val __serviceName : String?
      if (bundle.containsKey("serviceName")) {
        __serviceName = bundle.getString("serviceName")
      } else {
        __serviceName = null
      }
      // The constructor order (cardId, imgFile, urlToActive, serviceName) differs from the order
      // the fields are read in.
      return ActivateCardNuovoStartFragmentArgs(__cardId, __imgFile, __urlToActive, __serviceName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ActivateCardNuovoStartFragmentArgs {
      val __cardId : Int?
      if (savedStateHandle.contains("cardId")) {
        // A stored null cannot become an Int, so it is rejected rather than defaulted.
        __cardId = savedStateHandle["cardId"]
        if (__cardId == null) {
          throw IllegalArgumentException("Argument \"cardId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
      }
      val __urlToActive : String?
      if (savedStateHandle.contains("urlToActive")) {
        __urlToActive = savedStateHandle["urlToActive"]
        if (__urlToActive == null) {
          throw IllegalArgumentException("Argument \"urlToActive\" is marked as non-null but was passed a null value")
        }
      } else {
        __urlToActive = ""
      }
      val __imgFile : File?
      if (savedStateHandle.contains("imgFile")) {
        if (Parcelable::class.java.isAssignableFrom(File::class.java) ||
            Serializable::class.java.isAssignableFrom(File::class.java)) {
          // As in fromBundle, a present key holding null yields a null imgFile.
          __imgFile = savedStateHandle["imgFile"]
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imgFile\" is missing and does not have an android:defaultValue")
      }
      val __serviceName : String?
      if (savedStateHandle.contains("serviceName")) {
        __serviceName = savedStateHandle["serviceName"]
      } else {
        __serviceName = null
      }
      return ActivateCardNuovoStartFragmentArgs(__cardId, __imgFile, __urlToActive, __serviceName)
    }
  }
}
