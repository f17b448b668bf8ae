/*
 * Navigation arguments for a screen taking a link, a title and an image, all required non-null
 * strings. toBundle and toSavedStateHandle write the three values under the keys link, title and
 * image. fromBundle and fromSavedStateHandle read them back under the same keys, so a round trip
 * gives an equal value. Both readers throw IllegalArgumentException when a key is missing or holds
 * null.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoProviderArgs(
  val link: String,
  val title: String,
  val image: String
) : NavArgs {
  /**
   * The keys must match the ones fromBundle reads.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("link", this.link)
    result.putString("title", this.title)
    result.putString("image", this.image)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("link", this.link)
    result.set("title", this.title)
    result.set("image", this.image)
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers call it on the class itself.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoProviderArgs {
      // Sets the bundle's class loader to this class's one before any value is read.
      bundle.setClassLoader(InfoProviderArgs::class.java.classLoader)
      val __link : String?
      if (bundle.containsKey("link")) {
        __link = bundle.getString("link")
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __image : String?
      if (bundle.containsKey("image")) {
        __image = bundle.getString("image")
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values were read as non-null.
      return InfoProviderArgs(__link, __title, __image)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoProviderArgs {
      val __link : String?
      if (savedStateHandle.contains("link")) {
        __link = savedStateHandle["link"]
        if (__link == null) {
          throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __image : String?
      if (savedStateHandle.contains("image")) {
        __image = savedStateHandle["image"]
        if (__image == null) {
          throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image\" is missing and does not have an android:defaultValue")
      }
      return InfoProviderArgs(__link, __title, __image)
    }
  }
}
