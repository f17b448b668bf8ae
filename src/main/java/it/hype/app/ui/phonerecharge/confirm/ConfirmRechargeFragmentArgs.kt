/*
 * Holds four required string arguments (numero, company, manager, amount) and converts them to and
 * from a Bundle or a SavedStateHandle. The two writer methods store each property under a key
 * equal to its name, and the two factory methods read those same keys back, so the key strings
 * must stay identical across all four. Reading throws IllegalArgumentException when a key is
 * absent or holds null. Keys are checked in the order numero, company, manager, amount, so only
 * the first bad key is reported.
 */
package it.hype.app.ui.phonerecharge.confirm

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class ConfirmRechargeFragmentArgs(
  public val numero: String,
  public val company: String,
  public val manager: String,
  public val amount: String,
) : NavArgs {
  /**
   * A bundle built here passes straight back through fromBundle and yields an equal instance,
   * since data class equality compares all four strings.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("numero", this.numero)
    result.putString("company", this.company)
    result.putString("manager", this.manager)
    result.putString("amount", this.amount)
    return result
  }

  /**
   * Mirrors toBundle so that fromSavedStateHandle can read the same four keys back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["numero"] = this.numero
    result["company"] = this.company
    result["manager"] = this.manager
    result["amount"] = this.amount
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConfirmRechargeFragmentArgs {
      // Assigns this class's loader to the caller's bundle before any get call, which mutates the
      // bundle that was passed in.
      bundle.classLoader = ConfirmRechargeFragmentArgs::class.java.classLoader
      val __numero : String?
      if (bundle.containsKey("numero")) {
        __numero = bundle.getString("numero")
        if (__numero == null) {
          throw IllegalArgumentException("Argument \"numero\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numero\" is missing and does not have an android:defaultValue")
      }
      // The same two-step check repeats for each remaining key, and the first failure stops the
      // read.
      val __company : String?
      if (bundle.containsKey("company")) {
        __company = bundle.getString("company")
        if (__company == null) {
          throw IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
      }
      val __manager : String?
      if (bundle.containsKey("manager")) {
        __manager = bundle.getString("manager")
        if (__manager == null) {
          throw IllegalArgumentException("Argument \"manager\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"manager\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (bundle.containsKey("amount")) {
        __amount = bundle.getString("amount")
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      // Every null path above has thrown, so each local is smart-cast to String here.
      return ConfirmRechargeFragmentArgs(__numero, __company, __manager, __amount)
    }

    /**
     * Runs the same checks against a SavedStateHandle, sets no class loader, and uses messages
     * without the trailing period.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmRechargeFragmentArgs {
      val __numero : String?
      if (savedStateHandle.contains("numero")) {
        // The type argument is inferred as String? from the local, so a non-string value under
        // this key fails with ClassCastException rather than IllegalArgumentException.
        __numero = savedStateHandle["numero"]
        if (__numero == null) {
          throw IllegalArgumentException("Argument \"numero\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"numero\" is missing and does not have an android:defaultValue")
      }
      val __company : String?
      if (savedStateHandle.contains("company")) {
        __company = savedStateHandle["company"]
        if (__company == null) {
          throw IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
      }
      val __manager : String?
      if (savedStateHandle.contains("manager")) {
        __manager = savedStateHandle["manager"]
        if (__manager == null) {
          throw IllegalArgumentException("Argument \"manager\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"manager\" is missing and does not have an android:defaultValue")
      }
      val __amount : String?
      if (savedStateHandle.contains("amount")) {
        __amount = savedStateHandle["amount"]
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      return ConfirmRechargeFragmentArgs(__numero, __company, __manager, __amount)
    }
  }
}
