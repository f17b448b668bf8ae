/*
 * Carries the four navigation arguments of the bollettini result screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "type", "bollettinoType", "body" and
 * "bollettino". The writers choose putParcelable or putSerializable by checking at runtime which
 * interface each declared class implements. The readers rebuild the data class from the same keys,
 * so a value written by toBundle reads back through fromBundle with the same contents. type and
 * bollettinoType are required and must be non-null, while body and bollettino may be absent or
 * null.
 */
package it.hype.app.ui.bollettini

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

/**
 * Only type and bollettinoType lack defaults, so they are the only values a caller must supply.
 */
@StabilityInferred(parameters = 0)
public data class BollettiniResultFragmentArgs(
  public val type: ResultType,
  public val bollettinoType: BollettinoType,
  public val body: String? = null,
  public val bollettino: Bollettino? = null,
) : NavArgs {
  /**
   * The Parcelable check runs first, so a class implementing both interfaces is stored as
   * Parcelable; a required type implementing neither throws UnsupportedOperationException before
   * the Bundle is returned.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime value, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.putParcelable("bollettinoType", this.bollettinoType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.putSerializable("bollettinoType", this.bollettinoType as Serializable)
    } else {
      throw UnsupportedOperationException(BollettinoType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString accepts null, so the "body" key is present even when body is null, and fromBundle
    // reads it back as null.
    result.putString("body", this.body)
    // The nullable cast keeps a null bollettino, so the key is still written with a null value;
    // with no third branch, the key is written only when Bollettino implements one of the two
    // interfaces.
    if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.putParcelable("bollettino", this.bollettino as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.putSerializable("bollettino", this.bollettino as Serializable?)
    }
    return result
  }

  /**
   * Uses the same key layout as toBundle, but targets a SavedStateHandle; set takes the value as
   * it is, so the interface check only decides which cast is applied.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.set("bollettinoType", this.bollettinoType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.set("bollettinoType", this.bollettinoType as Serializable)
    } else {
      throw UnsupportedOperationException(BollettinoType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Writing a null body still makes contains("body") true, and fromSavedStateHandle then yields
    // null.
    result.set("body", this.body)
    if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.set("bollettino", this.bollettino as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.set("bollettino", this.bollettino as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BollettiniResultFragmentArgs {
      // Setting the class loader before any read lets the Bundle unmarshal this app's Parcelable
      // classes; without it, reading a custom Parcelable can fail with ClassNotFoundException.
      bundle.classLoader = BollettiniResultFragmentArgs::class.java.classLoader
      val __type : ResultType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          // bundle.get returns an untyped object; if another type is stored under "type", this
          // cast throws ClassCastException.
          __type = bundle.get("type") as ResultType?
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key is not enough: an explicit null stored under "type" is rejected here, for
        // example after putSerializable("type", null).
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value for a required argument, so a missing key stops construction.
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bollettinoType : BollettinoType?
      if (bundle.containsKey("bollettinoType")) {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
            Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          __bollettinoType = bundle.get("bollettinoType") as BollettinoType?
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bollettinoType == null) {
          throw IllegalArgumentException("Argument \"bollettinoType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bollettinoType\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (bundle.containsKey("body")) {
        // For the optional body, an absent key and a stored null both give null.
        __body = bundle.getString("body")
      } else {
        __body = null
      }
      val __bollettino : Bollettino?
      if (bundle.containsKey("bollettino")) {
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
            Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          // Because bollettino is nullable, a present key holding null is accepted, unlike the
          // required arguments.
          __bollettino = bundle.get("bollettino") as Bollettino?
        } else {
          throw UnsupportedOperationException(Bollettino::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bollettino = null
      }
      // The values are passed positionally in constructor order: type, bollettinoType, body,
      // bollettino.
      return BollettiniResultFragmentArgs(__type, __bollettinoType, __body, __bollettino)
    }

    /**
     * Applies the same required and optional rules as fromBundle, but reads from the handle, so no
     * class loader step comes first.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BollettiniResultFragmentArgs {
      val __type : ResultType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          __type = savedStateHandle.get<ResultType?>("type")
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bollettinoType : BollettinoType?
      if (savedStateHandle.contains("bollettinoType")) {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java) ||
            Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          __bollettinoType = savedStateHandle.get<BollettinoType?>("bollettinoType")
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bollettinoType == null) {
          throw IllegalArgumentException("Argument \"bollettinoType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bollettinoType\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (savedStateHandle.contains("body")) {
        __body = savedStateHandle.get<String?>("body")
      } else {
        __body = null
      }
      val __bollettino : Bollettino?
      if (savedStateHandle.contains("bollettino")) {
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
            Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          __bollettino = savedStateHandle.get<Bollettino?>("bollettino")
        } else {
          throw UnsupportedOperationException(Bollettino::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bollettino = null
      }
      return BollettiniResultFragmentArgs(__type, __bollettinoType, __body, __bollettino)
    }
  }
}
