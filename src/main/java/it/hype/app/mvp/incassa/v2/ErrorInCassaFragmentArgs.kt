/*
 * Holds the two ErrorInCassaFragment arguments and converts them to and from a Bundle or
 * SavedStateHandle under the keys "errorCode" and "errorText". Both values are nullable, but both
 * keys are required. An absent key makes fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException, while a key stored with a null value yields null. toBundle and
 * toSavedStateHandle always write both keys, so their output can be read back by the matching
 * reader.
 */
package it.hype.app.mvp.incassa.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Generated class for ErrorInCassaFragment.
 */
data class ErrorInCassaFragmentArgs(val errorCode: String?, val errorText: String?) : NavArgs {
  /**
   * Converts instance of this class to Bundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is written even when the value is null, so containsKey still holds when fromBundle
    // reads it.
    result.putString("errorCode", this.errorCode)
    result.putString("errorText", this.errorText)
    return result
  }

  /**
   * Converts instance of this class to SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("errorCode", this.errorCode)
    result.set("errorText", this.errorText)
    return result
  }

  companion object {
    /**
     * Converts Bundle to instance of this class.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorInCassaFragmentArgs {
      // The class loader is set before any read, so the bundle contents are unmarshalled with this
      // class's loader.
      bundle.setClassLoader(ErrorInCassaFragmentArgs::class.java.classLoader)
      val __errorCode : String?
      if (bundle.containsKey("errorCode")) {
        __errorCode = bundle.getString("errorCode")
      } else {
        throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
      }
      val __errorText : String?
      if (bundle.containsKey("errorText")) {
        __errorText = bundle.getString("errorText")
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      return ErrorInCassaFragmentArgs(__errorCode, __errorText)
    }

    /**
     * Converts SavedStateHandle to instance of this class.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorInCassaFragmentArgs {
      val __errorCode : String?
      if (savedStateHandle.contains("errorCode")) {
        __errorCode = savedStateHandle["errorCode"]
      } else {
        throw IllegalArgumentException("Required argument \"errorCode\" is missing and does not have an android:defaultValue")
      }
      val __errorText : String?
      if (savedStateHandle.contains("errorText")) {
        __errorText = savedStateHandle["errorText"]
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      return ErrorInCassaFragmentArgs(__errorCode, __errorText)
    }
  }
}
