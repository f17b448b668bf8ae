/*
 * Carries the arguments for a bill-compiling navigation destination: a required BollettinoType, an
 * optional Bollettino and an alreadyPaid flag that defaults to false. toBundle and
 * toSavedStateHandle write the three values under the keys "type", "bill" and "alreadyPaid".
 * fromBundle and fromSavedStateHandle read them back from those same keys, so the key strings must
 * stay identical across all four methods. Each path chooses Parcelable or Serializable handling by
 * checking the declared class at runtime, and both read paths reject a type that is missing or
 * null.
 */
package it.hype.app.ui.bollettini.compilebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

data class CompileBollettinoFragmentArgs(
  val type: BollettinoType,
  val bill: Bollettino? = null,
  val alreadyPaid: Boolean = false
) : NavArgs {
  @Suppress("CHECKRESULT")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on the value, so every call takes the same
    // branch. Parcelable is tried first, so a class implementing both is stored as Parcelable. An
    // enum class without Parcelable takes the Serializable branch, because Java enums implement
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(BollettinoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike type, a bill class that is neither Parcelable nor Serializable is left out silently
    // instead of throwing. fromBundle then yields null for it because the key is absent.
    if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
      // A null bill is still written under its key, so containsKey("bill") is true on read and the
      // value comes back as null.
      result.putParcelable("bill", this.bill as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.putSerializable("bill", this.bill as Serializable?)
    }
    result.putBoolean("alreadyPaid", this.alreadyPaid)
    return result
  }

  @Suppress("CHECKRESULT")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(BollettinoType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.set("bill", this.bill as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
      result.set("bill", this.bill as Serializable?)
    }
    result.set("alreadyPaid", this.alreadyPaid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompileBollettinoFragmentArgs {
      // The class loader is set before any read so that app-defined Parcelable values are
      // unparcelled with this class's loader.
      bundle.classLoader = CompileBollettinoFragmentArgs::class.java.classLoader
      val __type : BollettinoType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)
            || Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __type = bundle.get("type") as BollettinoType?
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a bundle built with putParcelable("type", null) has the key, passes the
        // containsKey test and throws here.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bill : Bollettino?
      if (bundle.containsKey("bill")) {
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
            Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          __bill = bundle.get("bill") as Bollettino?
        } else {
          throw UnsupportedOperationException(Bollettino::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bill = null
      }
      val __alreadyPaid : Boolean
      // getBoolean would also return false for a missing key, so both branches give false when the
      // key is absent.
      if (bundle.containsKey("alreadyPaid")) {
        __alreadyPaid = bundle.getBoolean("alreadyPaid")
      } else {
        __alreadyPaid = false
      }
      return CompileBollettinoFragmentArgs(__type, __bill, __alreadyPaid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CompileBollettinoFragmentArgs {
      val __type : BollettinoType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)
            || Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          // SavedStateHandle returns stored objects through a typed get, so no class-loader step
          // is needed on this path.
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
      val __bill : Bollettino?
      if (savedStateHandle.contains("bill")) {
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java) ||
            Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          __bill = savedStateHandle.get<Bollettino?>("bill")
        } else {
          throw UnsupportedOperationException(Bollettino::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __bill = null
      }
      // Unlike fromBundle, a present alreadyPaid key holding null throws here. In fromBundle,
      // getBoolean maps a stored null to false.
      val __alreadyPaid : Boolean?
      if (savedStateHandle.contains("alreadyPaid")) {
        __alreadyPaid = savedStateHandle.get<Boolean?>("alreadyPaid")
        if (__alreadyPaid == null) {
          throw IllegalArgumentException("Argument \"alreadyPaid\" of type boolean does not support null values")
        }
      } else {
        __alreadyPaid = false
      }
      // After the null check, __alreadyPaid is smart-cast to a non-null Boolean for the
      // constructor.
      return CompileBollettinoFragmentArgs(__type, __bill, __alreadyPaid)
    }
  }
}
