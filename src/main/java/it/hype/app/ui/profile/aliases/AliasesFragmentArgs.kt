/*
 * Carries the alias screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "type" and "alias". type is required and non-null, while alias
 * is optional and defaults to null. Writers and readers use the same keys and the same
 * Parcelable-then-Serializable check, so a round trip gives back an equal object. Changing a key
 * on only one side breaks reading.
 */
package it.hype.app.ui.profile.aliases

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.alias.AliasType
import it.hype.core.model.vo.alias.PrettyAliasDto
import java.io.Serializable

data class AliasesFragmentArgs(
  val type: AliasType,
  val alias: PrettyAliasDto? = null
) : NavArgs {
  @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first. An enum type passes the Serializable branch, since every Kotlin
    // enum is Serializable. A type that is neither throws before anything is written.
    if (Parcelable::class.java.isAssignableFrom(AliasType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AliasType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(AliasType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike type, alias is skipped without error when PrettyAliasDto is neither Parcelable nor
    // Serializable, and a null alias is still stored under its key.
    if (Parcelable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
      result.putParcelable("alias", this.alias)
    } else if (Serializable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
      result.putSerializable("alias", this.alias as Serializable?)
    }
    return result
  }

  @Suppress("CHANGING_ARGUMENTS_EXECUTION_ORDER_FOR_NAMED_VARARGS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same checks and keys as toBundle, but stores the values in a SavedStateHandle.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AliasType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AliasType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(AliasType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
      result.set("alias", this.alias)
    } else if (Serializable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
      result.set("alias", this.alias as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AliasesFragmentArgs {
      // Set so that Parcelable values can be rebuilt with this app's classes instead of the
      // bundle's default loader.
      bundle.classLoader = AliasesFragmentArgs::class.java.classLoader
      val __type : AliasType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(AliasType::class.java) ||
            Serializable::class.java.isAssignableFrom(AliasType::class.java)) {
          __type = bundle.get("type") as AliasType?
        } else {
          throw UnsupportedOperationException(AliasType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because type
        // is non-null.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // A missing alias key gives null, and so does a present key holding null. For example,
      // toBundle on AliasesFragmentArgs(t) writes alias as null, and reading it back gives
      // AliasesFragmentArgs(t, null).
      val __alias : PrettyAliasDto?
      if (bundle.containsKey("alias")) {
        if (Parcelable::class.java.isAssignableFrom(PrettyAliasDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
          __alias = bundle.get("alias") as PrettyAliasDto?
        } else {
          throw UnsupportedOperationException(PrettyAliasDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __alias = null
      }
      return AliasesFragmentArgs(__type, __alias)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AliasesFragmentArgs {
      // Mirrors fromBundle for a SavedStateHandle with the same rules for a missing or null type
      // and an optional alias; no class loader is set here.
      val __type : AliasType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(AliasType::class.java) ||
            Serializable::class.java.isAssignableFrom(AliasType::class.java)) {
          __type = savedStateHandle.get<AliasType?>("type")
        } else {
          throw UnsupportedOperationException(AliasType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __alias : PrettyAliasDto?
      if (savedStateHandle.contains("alias")) {
        if (Parcelable::class.java.isAssignableFrom(PrettyAliasDto::class.java) ||
            Serializable::class.java.isAssignableFrom(PrettyAliasDto::class.java)) {
          __alias = savedStateHandle.get<PrettyAliasDto?>("alias")
        } else {
          throw UnsupportedOperationException(PrettyAliasDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __alias = null
      }
      return AliasesFragmentArgs(__type, __alias)
    }
  }
}
