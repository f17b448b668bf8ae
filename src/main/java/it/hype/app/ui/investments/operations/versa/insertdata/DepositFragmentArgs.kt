/*
 * Holds the deposit screen's two arguments, a first-deposit flag and an optional goal, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "firstDeposit" and
 * "goalLight". When writing, the code checks at runtime whether GoalLight implements Parcelable or
 * Serializable to choose how the goal is stored. When reading, it accepts either form and throws
 * UnsupportedOperationException if GoalLight implements neither. A missing key falls back to the
 * constructor defaults, false and null.
 */
package it.hype.app.ui.investments.operations.versa.insertdata

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.risparmi.GoalLight
import java.io.Serializable

data class DepositFragmentArgs(
      val firstDeposit: Boolean = false,
  val goalLight: GoalLight? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("firstDeposit", this.firstDeposit)
    // If GoalLight implements neither interface, no goalLight key is written, so fromBundle later
    // yields null for it.
    if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
      __result.putParcelable("goalLight", this.goalLight)
    } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
      __result.putSerializable("goalLight", this.goalLight as Serializable?)
    }
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["firstDeposit"] = this.firstDeposit
    if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
      __result["goalLight"] = this.goalLight
    } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
      __result["goalLight"] = this.goalLight as Serializable?
    }
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DepositFragmentArgs {
      // The class loader is set before any value is read so that a parcelled GoalLight can be
      // rebuilt with this app's classes.
      bundle.classLoader = DepositFragmentArgs::class.java.classLoader
      val __firstDeposit : Boolean
      // A missing key gives false, the same default as the constructor.
      if (bundle.containsKey("firstDeposit")) {
        __firstDeposit = bundle.getBoolean("firstDeposit")
      } else {
        __firstDeposit = false
      }
      val __goalLight : GoalLight?
      if (bundle.containsKey("goalLight")) {
        if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java) ||
            Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
          // The nullable cast lets a goalLight key that was stored with a null value come back as
          // null rather than failing.
          __goalLight = bundle.get("goalLight") as GoalLight?
        } else {
          throw UnsupportedOperationException(GoalLight::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __goalLight = null
      }
      return DepositFragmentArgs(__firstDeposit, __goalLight)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DepositFragmentArgs {
      val __firstDeposit : Boolean?
      if (savedStateHandle.contains("firstDeposit")) {
        __firstDeposit = savedStateHandle["firstDeposit"]
        // Here a key that is present but holds null is rejected. In fromBundle, getBoolean would
        // instead return false for it.
        if (__firstDeposit == null) {
          throw IllegalArgumentException("Argument \"firstDeposit\" of type boolean does not support null values")
        }
      } else {
        __firstDeposit = false
      }
      val __goalLight : GoalLight?
      if (savedStateHandle.contains("goalLight")) {
        if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java) ||
            Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
          // No cast is written here; the stored value is read as the declared GoalLight? type.
          __goalLight = savedStateHandle["goalLight"]
        } else {
          throw UnsupportedOperationException(GoalLight::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __goalLight = null
      }
      return DepositFragmentArgs(__firstDeposit, __goalLight)
    }
  }
}
