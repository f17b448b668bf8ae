/*
 * Carries the one required tandc argument for the terms-and-conditions screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "tandc". The write methods store the bean
 * as Parcelable when TandCBean implements it, otherwise as Serializable. The read methods fetch
 * the same key and rebuild the args. The type test runs on the class, not on the instance, so
 * every call takes the same branch. Reading throws IllegalArgumentException when the key is absent
 * or holds null.
 */
package it.hype.app.ui.cashback.termsconditions

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.cashback.TandCBean
import java.io.Serializable

@StabilityInferred(parameters = 0)
public data class TermsAndConditionsFragmentArgs(
  public val tandc: TandCBean,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a bean implementing both is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TandCBean::class.java)) {
      result.putParcelable("tandc", this.tandc as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TandCBean::class.java)) {
      result.putSerializable("tandc", this.tandc as Serializable)
    } else {
      // Reached only when TandCBean implements neither interface, so no Bundle is ever returned in
      // that case.
      throw UnsupportedOperationException(TandCBean::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TandCBean::class.java)) {
      result.set("tandc", this.tandc as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TandCBean::class.java)) {
      result.set("tandc", this.tandc as Serializable)
    } else {
      throw UnsupportedOperationException(TandCBean::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TermsAndConditionsFragmentArgs {
      // Sets the class loader so the stored bean's class can be resolved when the bundle's
      // contents are read back.
      bundle.classLoader = TermsAndConditionsFragmentArgs::class.java.classLoader
      val __tandc : TandCBean?
      if (bundle.containsKey("tandc")) {
        if (Parcelable::class.java.isAssignableFrom(TandCBean::class.java) ||
            Serializable::class.java.isAssignableFrom(TandCBean::class.java)) {
          // The cast allows null so that the check below can report a stored null separately from
          // a missing key.
          __tandc = bundle.get("tandc") as TandCBean?
        } else {
          throw UnsupportedOperationException(TandCBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tandc == null) {
          throw IllegalArgumentException("Argument \"tandc\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key fails here, while a key present with a null value fails in the check
        // above, each with its own message.
        throw IllegalArgumentException("Required argument \"tandc\" is missing and does not have an android:defaultValue")
      }
      return TermsAndConditionsFragmentArgs(__tandc)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TermsAndConditionsFragmentArgs {
      val __tandc : TandCBean?
      if (savedStateHandle.contains("tandc")) {
        if (Parcelable::class.java.isAssignableFrom(TandCBean::class.java) ||
            Serializable::class.java.isAssignableFrom(TandCBean::class.java)) {
          // Unlike fromBundle, no class loader is set before reading.
          __tandc = savedStateHandle.get<TandCBean?>("tandc")
        } else {
          throw UnsupportedOperationException(TandCBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tandc == null) {
          throw IllegalArgumentException("Argument \"tandc\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tandc\" is missing and does not have an android:defaultValue")
      }
      return TermsAndConditionsFragmentArgs(__tandc)
    }
  }
}
