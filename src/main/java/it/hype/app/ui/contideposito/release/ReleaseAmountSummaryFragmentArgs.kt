/*
 * Carries the account id, the amount and an optional full-release flag into the summary screen.
 * Writing works as in the release-amount arguments: toBundle and toSavedStateHandle store all
 * three values, the flag included. When reading, accountId and amount are required and non-null.
 * The flag falls back to false when its key is absent. The two readers treat a stored null flag
 * differently: a Bundle read cannot yield null, while a SavedStateHandle read rejects it.
 */
package it.hype.app.ui.contideposito.release

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Constructing with only accountId and amount gives fullRelease = false.
 */
data class ReleaseAmountSummaryFragmentArgs(
  val accountId: String,
  val amount: String,
  val fullRelease: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accountId", this.accountId)
    result.putString("amount", this.amount)
    result.putBoolean("fullRelease", this.fullRelease)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("accountId", this.accountId)
    result.set("amount", this.amount)
    result.set("fullRelease", this.fullRelease)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReleaseAmountSummaryFragmentArgs {
      bundle.setClassLoader(ReleaseAmountSummaryFragmentArgs::class.java.getClassLoader())
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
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
      // A primitive Boolean is enough here because getBoolean never returns null.
      val __fullRelease : Boolean
      if (bundle.containsKey("fullRelease")) {
        // If the key is present, its stored value is used as is.
        __fullRelease = bundle.getBoolean("fullRelease")
      } else {
        // A bundle with no "fullRelease" key is read as a normal, non-full release.
        __fullRelease = false
      }
      return ReleaseAmountSummaryFragmentArgs(__accountId, __amount, __fullRelease)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReleaseAmountSummaryFragmentArgs {
      val __accountId : String?
      if (savedStateHandle.contains("accountId")) {
        __accountId = savedStateHandle["accountId"]
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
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
      // The local is nullable because the SavedStateHandle can hold an explicit null under this
      // key. Only an absent key defaults to false.
      val __fullRelease : Boolean?
      if (savedStateHandle.contains("fullRelease")) {
        __fullRelease = savedStateHandle["fullRelease"]
        if (__fullRelease == null) {
          // A key holding null is rejected instead of being treated as false, which differs from
          // the Bundle path.
          throw IllegalArgumentException("Argument \"fullRelease\" of type boolean does not support null values")
        }
      } else {
        __fullRelease = false
      }
      // By this point each local has passed its null check or received a default, so all three
      // smart-cast to non-null types.
      return ReleaseAmountSummaryFragmentArgs(__accountId, __amount, __fullRelease)
    }
  }
}
