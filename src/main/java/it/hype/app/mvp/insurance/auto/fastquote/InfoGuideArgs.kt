/*
 * Carries one required help string between navigation destinations, writing it to and reading it
 * from a Bundle or a SavedStateHandle under the key "help". Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so every built instance holds a
 * non-null help.
 */
package it.hype.app.mvp.insurance.auto.fastquote

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoGuideArgs(
  val help: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("help", this.help)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("help", this.help)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoGuideArgs {
      bundle.setClassLoader(InfoGuideArgs::class.java.classLoader)
      val __help : String?
      if (bundle.containsKey("help")) {
        __help = bundle.getString("help")
        if (__help == null) {
          throw IllegalArgumentException("Argument \"help\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"help\" is missing and does not have an android:defaultValue")
      }
      return InfoGuideArgs(__help
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoGuideArgs {
      val __help : String?
      if (savedStateHandle.contains("help")) {
        __help = savedStateHandle["help"]
        if (__help == null) {
          throw IllegalArgumentException("Argument \"help\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"help\" is missing and does not have an android:defaultValue")
      }
      return InfoGuideArgs(__help)
    }
  }
}
