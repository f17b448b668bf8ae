/*
 * Holds the four navigation arguments of CreditBoostFragment. actionKey is required; initialAmount
 * defaults to null, isInstallment to false and movementId to -1L. Each instance converts to a
 * Bundle or a SavedStateHandle using the same four keys. The two factory methods reverse those
 * conversions: they fill in defaults for absent keys and throw IllegalArgumentException when
 * actionKey is missing or null.
 */
package it.hype.app.mvp.creditboost.v2.basecreditboost

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreditBoostFragmentArgs(
  val actionKey: String,
  val initialAmount: String? = null,
  val isInstallment: Boolean = false,
  val movementId: Long = -1L
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("actionKey", this.actionKey)
    // A null initialAmount is still written under its key, and fromBundle reads it back as null.
    result.putString("initialAmount", this.initialAmount)
    result.putBoolean("isInstallment", this.isInstallment)
    result.putLong("movementId", this.movementId)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("actionKey", this.actionKey)
    result.set("initialAmount", this.initialAmount)
    result.set("isInstallment", this.isInstallment)
    result.set("movementId", this.movementId)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromBundle(bundle: Bundle): CreditBoostFragmentArgs {
      // The class loader is set before any read, so that unparcelling uses this class's loader.
      bundle.setClassLoader(CreditBoostFragmentArgs::class.java.classLoader)
      val __actionKey : String?
      if (bundle.containsKey("actionKey")) {
        __actionKey = bundle.getString("actionKey")
        if (__actionKey == null) {
          throw IllegalArgumentException("Argument \"actionKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionKey\" is missing and does not have an android:defaultValue")
      }
      val __initialAmount : String?
      if (bundle.containsKey("initialAmount")) {
        __initialAmount = bundle.getString("initialAmount")
      } else {
        __initialAmount = null
      }
      val __isInstallment : Boolean
      if (bundle.containsKey("isInstallment")) {
        __isInstallment = bundle.getBoolean("isInstallment")
      } else {
        __isInstallment = false
      }
      val __movementId : Long
      if (bundle.containsKey("movementId")) {
        // A bundle without movementId yields -1L.
        __movementId = bundle.getLong("movementId")
      } else {
        __movementId = -1L
      }
      return CreditBoostFragmentArgs(__actionKey, __initialAmount, __isInstallment, __movementId)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreditBoostFragmentArgs {
      val __actionKey : String?
      if (savedStateHandle.contains("actionKey")) {
        __actionKey = savedStateHandle["actionKey"]
        if (__actionKey == null) {
          throw IllegalArgumentException("Argument \"actionKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"actionKey\" is missing and does not have an android:defaultValue")
      }
      val __initialAmount : String?
      if (savedStateHandle.contains("initialAmount")) {
        __initialAmount = savedStateHandle["initialAmount"]
      } else {
        __initialAmount = null
      }
      // A present but null isInstallment throws here. In fromBundle the same case reads as false,
      // because Bundle.getBoolean returns its default for a null value.
      val __isInstallment : Boolean?
      if (savedStateHandle.contains("isInstallment")) {
        __isInstallment = savedStateHandle["isInstallment"]
        if (__isInstallment == null) {
          throw IllegalArgumentException("Argument \"isInstallment\" of type boolean does not support null values")
        }
      } else {
        __isInstallment = false
      }
      val __movementId : Long?
      if (savedStateHandle.contains("movementId")) {
        __movementId = savedStateHandle["movementId"]
        if (__movementId == null) {
          throw IllegalArgumentException("Argument \"movementId\" of type long does not support null values")
        }
      } else {
        // For example, an empty handle apart from actionKey gives (actionKey, null, false, -1L).
        __movementId = -1L
      }
      return CreditBoostFragmentArgs(__actionKey, __initialAmount, __isInstallment, __movementId)
    }
  }
}
