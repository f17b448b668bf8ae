/*
 * Holds the one optional TypeFoundBean argument of the fund selector screen and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "typeFound". Writing checks at runtime
 * whether TypeFoundBean is Parcelable or Serializable to choose how to store it. Reading gives
 * null when the key is absent and throws when the type is neither.
 */
package it.hype.app.ui.investments.selectorFund

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.investments.TypeFoundBean
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class SelectorFundFragmentArgs(
  public val typeFound: TypeFoundBean? = null,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as Parcelable; a type
    // that implements neither writes nothing and leaves the key absent.
    if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
      result.putParcelable("typeFound", this.typeFound as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
      result.putSerializable("typeFound", this.typeFound as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle on a fresh SavedStateHandle, so fromSavedStateHandle reads the value back
   * under the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
      result.set("typeFound", this.typeFound as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
      result.set("typeFound", this.typeFound as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SelectorFundFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own TypeFoundBean class when
      // the value is read.
      bundle.setClassLoader(SelectorFundFragmentArgs::class.java.classLoader)
      val __typeFound : TypeFoundBean?
      if (bundle.containsKey("typeFound")) {
        if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java) ||
            Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
          // A key that is present but holds null also gives null here, the same result as an
          // absent key.
          __typeFound = bundle.get("typeFound") as TypeFoundBean?
        } else {
          throw UnsupportedOperationException(TypeFoundBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key falls back to null, the constructor default.
        __typeFound = null
      }
      return SelectorFundFragmentArgs(__typeFound)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectorFundFragmentArgs {
      val __typeFound : TypeFoundBean?
      if (savedStateHandle.contains("typeFound")) {
        if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java) ||
            Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
          __typeFound = savedStateHandle.get<TypeFoundBean?>("typeFound")
        } else {
          throw UnsupportedOperationException(TypeFoundBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __typeFound = null
      }
      return SelectorFundFragmentArgs(__typeFound)
    }
  }
}
