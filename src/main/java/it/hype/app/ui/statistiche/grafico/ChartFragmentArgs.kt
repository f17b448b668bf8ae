/*
 * Carries the chart screen's navigation arguments: a required chart type plus an optional account
 * id array and date string. They can be written to, or read back from, a Bundle or a
 * SavedStateHandle under the keys "type", "accounts" and "date". Each direction decides at run
 * time how to store the type by checking whether ChartType is Parcelable or Serializable. Reading
 * fails with IllegalArgumentException when "type" is missing or null. A missing "accounts" or
 * "date" key simply becomes null.
 */
package it.hype.app.ui.statistiche.grafico

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.statistics.ChartType
import java.io.Serializable

data class ChartFragmentArgs(
  val type: ChartType,
  val accounts: IntArray? = null,
  val date: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type implementing both interfaces is stored as
    // Parcelable. A Kotlin enum is always Serializable, so an enum ChartType takes the second
    // branch.
    if (Parcelable::class.java.isAssignableFrom(ChartType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    }
    else {
      throw UnsupportedOperationException(ChartType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null array or string is still stored under its key. That is why the readers see the key
    // present and return null rather than falling into the missing-key branch.
    result.putIntArray("accounts", this.accounts)
    result.putString("date", this.date)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChartType::class.java)) {
      result.set("type", this.type as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
      result.set("type", this.type as Serializable)
    }
    else {
      throw UnsupportedOperationException(ChartType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("accounts", this.accounts)
    result.set("date", this.date)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChartFragmentArgs {
      // The Bundle's class loader is set to the app's own loader before get("type"). Otherwise
      // unmarshalling a Parcelable ChartType could fail to find the class.
      bundle.classLoader = ChartFragmentArgs::class.java.classLoader
      val __type : ChartType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ChartType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
          // Bundle.get returns the raw stored object, which is cast straight to ChartType. The
          // null check below then enforces the non-null declaration.
          __type = bundle.get("type") as ChartType?
        } else {
          throw UnsupportedOperationException(ChartType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __accounts : IntArray?
      if (bundle.containsKey("accounts")) {
        __accounts = bundle.getIntArray("accounts")
      } else {
        __accounts = null
      }
      val __date : String?
      if (bundle.containsKey("date")) {
        __date = bundle.getString("date")
      } else {
        __date = null
      }
      return ChartFragmentArgs(__type, __accounts, __date)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChartFragmentArgs {
      val __type : ChartType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(ChartType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
          // SavedStateHandle stores values as given, so the same key string returns the object
          // written by toSavedStateHandle without any Parcelable/Serializable conversion.
          __type = savedStateHandle.get<ChartType?>("type")
        } else {
          throw UnsupportedOperationException(ChartType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __accounts : IntArray?
      if (savedStateHandle.contains("accounts")) {
        __accounts = savedStateHandle["accounts"]
      } else {
        __accounts = null
      }
      val __date : String?
      if (savedStateHandle.contains("date")) {
        __date = savedStateHandle["date"]
      } else {
        __date = null
      }
      return ChartFragmentArgs(__type, __accounts, __date)
    }
  }
}
