/*
 * Holds the four arguments for the tag and note screen and moves them to and from a Bundle or a
 * SavedStateHandle under the same string keys. note and movementId are required, while tags
 * defaults to null and onlyHype to true, in the constructor and in both readers alike. Each reader
 * throws IllegalArgumentException when a required key is absent. The handle reader also throws
 * when a key holds null where that is not allowed. Writing with toBundle and reading back with
 * fromBundle gives an equal instance.
 */
package it.hype.app.ui.details.tags

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TagNoteFragmentArgs(
  val note: String,
  val movementId: Long,
  val tags: String? = null,
  val onlyHype: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("note", this.note)
    // A null tags value is still stored under its key, and fromBundle reads it back as null.
    result.putString("tags", this.tags)
    result.putLong("movementId", this.movementId)
    result.putBoolean("onlyHype", this.onlyHype)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("note", this.note)
    result.set("tags", this.tags)
    result.set("movementId", this.movementId)
    result.set("onlyHype", this.onlyHype)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagNoteFragmentArgs {
      bundle.setClassLoader(TagNoteFragmentArgs::class.java.classLoader)
      val __note : String?
      if (bundle.containsKey("note")) {
        __note = bundle.getString("note")
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      val __tags : String?
      if (bundle.containsKey("tags")) {
        __tags = bundle.getString("tags")
      } else {
        __tags = null
      }
      val __movementId : Long
      if (bundle.containsKey("movementId")) {
        // Bundle.getLong returns 0 instead of throwing when the key holds a value of another type.
        __movementId = bundle.getLong("movementId")
      } else {
        throw IllegalArgumentException("Required argument \"movementId\" is missing and does not have an android:defaultValue")
      }
      val __onlyHype : Boolean
      if (bundle.containsKey("onlyHype")) {
        __onlyHype = bundle.getBoolean("onlyHype")
      } else {
        __onlyHype = true
      }
      return TagNoteFragmentArgs(__note, __movementId, __tags, __onlyHype)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagNoteFragmentArgs {
      val __note : String?
      if (savedStateHandle.contains("note")) {
        __note = savedStateHandle["note"]
        if (__note == null) {
          throw IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue")
      }
      val __tags : String?
      if (savedStateHandle.contains("tags")) {
        __tags = savedStateHandle["tags"]
      } else {
        __tags = null
      }
      // Nullable here because a handle can store an explicit null, which the check below rejects.
      // The Bundle path needs no such check, since getLong never returns null.
      val __movementId : Long?
      if (savedStateHandle.contains("movementId")) {
        __movementId = savedStateHandle["movementId"]
        if (__movementId == null) {
          throw IllegalArgumentException("Argument \"movementId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"movementId\" is missing and does not have an android:defaultValue")
      }
      val __onlyHype : Boolean?
      if (savedStateHandle.contains("onlyHype")) {
        __onlyHype = savedStateHandle["onlyHype"]
        if (__onlyHype == null) {
          throw IllegalArgumentException("Argument \"onlyHype\" of type boolean does not support null values")
        }
      } else {
        // A missing key falls back to true, the same default as the constructor.
        __onlyHype = true
      }
      return TagNoteFragmentArgs(__note, __movementId, __tags, __onlyHype)
    }
  }
}
