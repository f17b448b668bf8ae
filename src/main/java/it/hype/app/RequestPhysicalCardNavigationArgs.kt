/*
 * Carries the arguments for a screen: a required masked card PAN and two optional objects, upgrade
 * links and extra arguments. toBundle and toSavedStateHandle store each value under its property
 * name. fromBundle and fromSavedStateHandle read those same keys back, so the key strings must
 * match in both directions. Each object type is stored as Parcelable if its class implements
 * Parcelable, otherwise as Serializable. If it implements neither, the writers store nothing for
 * that key and the readers throw UnsupportedOperationException. A missing or null maskedCardPan
 * makes either reader throw IllegalArgumentException, while a missing optional key becomes null.
 */
package it.hype.app

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentExtraArgs
import it.hype.core.model.vo.crm.ExternalAuthLinks
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class RequestPhysicalCardNavigationArgs(
  val maskedCardPan: String,
  val upgradeUrls: ExternalAuthLinks? = null,
  val cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("maskedCardPan", this.maskedCardPan)
    // The check looks at the declared class, not the runtime value, so a null upgradeUrls is still
    // written as an explicit null. fromBundle then sees the key through containsKey and gets null
    // back.
    if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
      result.putParcelable("upgradeUrls", this.upgradeUrls as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
      result.putSerializable("upgradeUrls", this.upgradeUrls as Serializable?)
    }

    // Parcelable is tested first, so a type implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
      result.putParcelable("cardNuovoStartExtraArgs", this.cardNuovoStartExtraArgs as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
      result.putSerializable("cardNuovoStartExtraArgs", this.cardNuovoStartExtraArgs as
          Serializable?)
    }

    return result
  }

  /**
   * Uses the same keys and type choices as toBundle, so fromSavedStateHandle can rebuild an equal
   * instance from the result.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["maskedCardPan"] = this.maskedCardPan
    if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
      result["upgradeUrls"] = this.upgradeUrls as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
      result["upgradeUrls"] = this.upgradeUrls as Serializable?
    }

    if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
      result["cardNuovoStartExtraArgs"] = this.cardNuovoStartExtraArgs as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
      result["cardNuovoStartExtraArgs"] = this.cardNuovoStartExtraArgs as Serializable?
    }

    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RequestPhysicalCardNavigationArgs {
      // Sets the app's class loader on the bundle so that the app classes stored in it can be
      // resolved when they are unmarshalled.
      bundle.setClassLoader(RequestPhysicalCardNavigationArgs::class.java.classLoader)
      // An absent key and a null value fail with different messages, so the caller can tell "never
      // passed" apart from "passed as null".
      val __maskedCardPan : String?
      if (bundle.containsKey("maskedCardPan")) {
        __maskedCardPan = bundle.getString("maskedCardPan")
        if (__maskedCardPan == null) {
          throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
      }
      val __upgradeUrls : ExternalAuthLinks?
      if (bundle.containsKey("upgradeUrls")) {
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) ||
            Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
          // The cast is unchecked against the stored value, so a different object type under this
          // key fails here with ClassCastException.
          __upgradeUrls = bundle.get("upgradeUrls") as ExternalAuthLinks?
        } else {
          throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives the same null as the constructor default, so omitting the argument
        // and passing null give equal objects.
        __upgradeUrls = null
      }
      val __cardNuovoStartExtraArgs : RequestCardNuovoStartFragmentExtraArgs?
      if (bundle.containsKey("cardNuovoStartExtraArgs")) {
        if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java))
            {
          __cardNuovoStartExtraArgs =
              bundle.get("cardNuovoStartExtraArgs") as RequestCardNuovoStartFragmentExtraArgs?
        } else {
          throw UnsupportedOperationException(RequestCardNuovoStartFragmentExtraArgs::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __cardNuovoStartExtraArgs = null
      }
      // The values are passed positionally in the constructor's order: maskedCardPan, upgradeUrls,
      // then cardNuovoStartExtraArgs.
      return RequestPhysicalCardNavigationArgs(__maskedCardPan, __upgradeUrls,
          __cardNuovoStartExtraArgs)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RequestPhysicalCardNavigationArgs {
      // Applies the same rules as fromBundle, but the handle holds values directly, so no class
      // loader is set.
      val __maskedCardPan : String?
      if (savedStateHandle.contains("maskedCardPan")) {
        __maskedCardPan = savedStateHandle["maskedCardPan"]
        if (__maskedCardPan == null) {
          throw IllegalArgumentException("Argument \"maskedCardPan\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"maskedCardPan\" is missing and does not have an android:defaultValue")
      }
      val __upgradeUrls : ExternalAuthLinks?
      if (savedStateHandle.contains("upgradeUrls")) {
        if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java) ||
            Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
          __upgradeUrls = savedStateHandle["upgradeUrls"]
        } else {
          throw UnsupportedOperationException(ExternalAuthLinks::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __upgradeUrls = null
      }
      val __cardNuovoStartExtraArgs : RequestCardNuovoStartFragmentExtraArgs?
      if (savedStateHandle.contains("cardNuovoStartExtraArgs")) {
        if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java))
            {
          __cardNuovoStartExtraArgs =
              savedStateHandle["cardNuovoStartExtraArgs"]
        } else {
          throw UnsupportedOperationException(RequestCardNuovoStartFragmentExtraArgs::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __cardNuovoStartExtraArgs = null
      }
      return RequestPhysicalCardNavigationArgs(__maskedCardPan, __upgradeUrls,
          __cardNuovoStartExtraArgs)
    }
  }
}
