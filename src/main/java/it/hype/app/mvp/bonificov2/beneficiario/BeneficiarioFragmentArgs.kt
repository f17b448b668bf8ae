/*
 * Carries the optional BonificoContact argument of the beneficiary screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "bonificoContact". The two writers and the two
 * readers must all use that same key string. Each path works out at run time whether
 * BonificoContact implements Parcelable or Serializable and stores or reads the value accordingly.
 */
package it.hype.app.mvp.bonificov2.beneficiario

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bonifico.BonificoContact
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class BeneficiarioFragmentArgs(
  val bonificoContact: BonificoContact? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as a
    // Parcelable; if it implements neither, nothing is written and the returned Bundle stays
    // empty.
    if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java)) {
      result.putParcelable("bonificoContact", this.bonificoContact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
      result.putSerializable("bonificoContact", this.bonificoContact as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java)) {
      result.set("bonificoContact", this.bonificoContact as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
      result.set("bonificoContact", this.bonificoContact as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BeneficiarioFragmentArgs {
      // The class loader is set before reading so that the Bundle can unmarshal a BonificoContact
      // instance stored as a Parcelable.
      bundle.classLoader = BeneficiarioFragmentArgs::class.java.classLoader
      val __bonificoContact : BonificoContact?
      if (bundle.containsKey("bonificoContact")) {
        if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java) ||
            Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          __bonificoContact = bundle.get("bonificoContact") as BonificoContact?
        }
        else {
          // Reading throws when BonificoContact implements neither interface, while the writers in
          // this class simply skip the value in that case.
          throw UnsupportedOperationException(BonificoContact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key gives null, the same as the constructor default, so args read from an
        // empty Bundle equal BeneficiarioFragmentArgs().
        __bonificoContact = null
      }
      return BeneficiarioFragmentArgs(
        __bonificoContact
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BeneficiarioFragmentArgs {
      val __bonificoContact : BonificoContact?
      if (savedStateHandle.contains("bonificoContact")) {
        if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java) ||
            Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          // The stored value is returned as it is, so a null saved under the key also yields a
          // null contact.
          __bonificoContact = savedStateHandle["bonificoContact"]
        }
        else {
          throw UnsupportedOperationException(BonificoContact::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bonificoContact = null
      }
      return BeneficiarioFragmentArgs(
        __bonificoContact
      )
    }
  }
}
