/*
 * Holds the statistics screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Each reader falls back to null for haiSpeso and true for outcomes when a key
 * is missing, matching the constructor defaults. So toBundle followed by fromBundle, or
 * toSavedStateHandle followed by fromSavedStateHandle, gives back an equal instance.
 */
package it.hype.app.mvp.statistics.statisticsmain

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StatisticsFragmentArgs(
  public val haiSpeso: String? = null,
  public val outcomes: Boolean = true,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("haiSpeso", this.haiSpeso)
    result.putBoolean("outcomes", this.outcomes)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The key is set even when haiSpeso is null, so contains reports it and the reader gets null
    // back.
    result.set("haiSpeso", this.haiSpeso)
    result.set("outcomes", this.outcomes)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StatisticsFragmentArgs {
      // The class loader is set before any value is read, so classes stored in the bundle can be
      // resolved.
      bundle.setClassLoader(StatisticsFragmentArgs::class.java.classLoader)
      val __haiSpeso : String?
      if (bundle.containsKey("haiSpeso")) {
        __haiSpeso = bundle.getString("haiSpeso")
      } else {
        __haiSpeso = null
      }
      val __outcomes : Boolean
      // A missing key means true, not the false that getBoolean would return for an absent key.
      if (bundle.containsKey("outcomes")) {
        __outcomes = bundle.getBoolean("outcomes")
      } else {
        __outcomes = true
      }
      return StatisticsFragmentArgs(__haiSpeso, __outcomes)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StatisticsFragmentArgs {
      val __haiSpeso : String?
      if (savedStateHandle.contains("haiSpeso")) {
        // A key that is present but null stays null, because haiSpeso is nullable.
        __haiSpeso = savedStateHandle["haiSpeso"]
      } else {
        __haiSpeso = null
      }
      val __outcomes : Boolean?
      if (savedStateHandle.contains("outcomes")) {
        __outcomes = savedStateHandle["outcomes"]
        // Unlike haiSpeso, a stored null is rejected because the constructor's outcomes is a
        // non-null Boolean.
        if (__outcomes == null) {
          throw IllegalArgumentException("Argument \"outcomes\" of type boolean does not support null values")
        }
      } else {
        __outcomes = true
      }
      return StatisticsFragmentArgs(__haiSpeso, __outcomes)
    }
  }
}
