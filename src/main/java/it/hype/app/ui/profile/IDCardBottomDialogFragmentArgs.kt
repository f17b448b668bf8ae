/*
 * Holds the six arguments of the ID card bottom dialog and converts them to and from a Bundle or a
 * SavedStateHandle. Each writer stores every field under its own name as the key, and the matching
 * reader looks up those same keys. A Bundle written by toBundle therefore reads back through
 * fromBundle, and the same holds for the SavedStateHandle pair. No argument has a default, so each
 * reader throws IllegalArgumentException as soon as any key is absent or a string value is null.
 */
package it.hype.app.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five string fields are non-null and documentTypeId is a primitive Int, so every instance
 * carries all six values.
 */
data class IDCardBottomDialogFragmentArgs(
  val title: String,
  val documentTypeId: Int,
  val idNumber: String,
  val issuePlace: String,
  val releaseDate: String,
  val expiryDate: String,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod", "LongMethod")
  fun toBundle(): Bundle {
    // The key strings must match those read in fromBundle exactly, because renaming one side makes
    // the reader report the argument as missing.
    val result = Bundle()
    result.putString("title", this.title)
    // The id is stored with putInt, which is the only typed read fromBundle attempts for this key.
    result.putInt("documentTypeId", this.documentTypeId)
    result.putString("idNumber", this.idNumber)
    result.putString("issuePlace", this.issuePlace)
    result.putString("releaseDate", this.releaseDate)
    result.putString("expiryDate", this.expiryDate)
    return result
  }

  @Suppress("CyclomaticComplexMethod", "LongMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    // The values go in under the same keys that fromSavedStateHandle reads, with documentTypeId
    // kept as an Int.
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("documentTypeId", this.documentTypeId)
    result.set("idNumber", this.idNumber)
    result.set("issuePlace", this.issuePlace)
    result.set("releaseDate", this.releaseDate)
    result.set("expiryDate", this.expiryDate)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod", "DEPRECATION", "LongMethod")
    fun fromBundle(bundle: Bundle): IDCardBottomDialogFragmentArgs {
      // The class loader is set before any read so that unparcelling the bundle uses this class's
      // loader.
      bundle.classLoader = IDCardBottomDialogFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // Checking containsKey first lets the two failures differ: an absent key gives the
        // "missing" message, while a key mapped to null reaches the null check below.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __documentTypeId : Int
      if (bundle.containsKey("documentTypeId")) {
        // getInt has no null case, and it returns 0 when the key holds a value of another type, so
        // a "documentTypeId" stored as the String "3" yields 0 rather than an error.
        __documentTypeId = bundle.getInt("documentTypeId")
      } else {
        throw IllegalArgumentException("Required argument \"documentTypeId\" is missing and does not have an android:defaultValue")
      }
      val __idNumber : String?
      if (bundle.containsKey("idNumber")) {
        __idNumber = bundle.getString("idNumber")
        if (__idNumber == null) {
          throw IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idNumber\" is missing and does not have an android:defaultValue")
      }
      val __issuePlace : String?
      if (bundle.containsKey("issuePlace")) {
        __issuePlace = bundle.getString("issuePlace")
        if (__issuePlace == null) {
          throw IllegalArgumentException("Argument \"issuePlace\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"issuePlace\" is missing and does not have an android:defaultValue")
      }
      val __releaseDate : String?
      if (bundle.containsKey("releaseDate")) {
        __releaseDate = bundle.getString("releaseDate")
        if (__releaseDate == null) {
          throw IllegalArgumentException("Argument \"releaseDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"releaseDate\" is missing and does not have an android:defaultValue")
      }
      val __expiryDate : String?
      if (bundle.containsKey("expiryDate")) {
        __expiryDate = bundle.getString("expiryDate")
        if (__expiryDate == null) {
          throw IllegalArgumentException("Argument \"expiryDate\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expiryDate\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed in declaration order, so swapping two of the string parameters here
      // would compile but mix up the fields.
      return IDCardBottomDialogFragmentArgs(__title, __documentTypeId, __idNumber, __issuePlace,
          __releaseDate, __expiryDate)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        IDCardBottomDialogFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, the id is read as a nullable Int, so a key stored with null is
      // rejected with its own message instead of becoming 0.
      val __documentTypeId : Int?
      if (savedStateHandle.contains("documentTypeId")) {
        __documentTypeId = savedStateHandle["documentTypeId"]
        if (__documentTypeId == null) {
          throw IllegalArgumentException("Argument \"documentTypeId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"documentTypeId\" is missing and does not have an android:defaultValue")
      }
      val __idNumber : String?
      if (savedStateHandle.contains("idNumber")) {
        __idNumber = savedStateHandle["idNumber"]
        if (__idNumber == null) {
          throw IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idNumber\" is missing and does not have an android:defaultValue")
      }
      val __issuePlace : String?
      if (savedStateHandle.contains("issuePlace")) {
        __issuePlace = savedStateHandle["issuePlace"]
        if (__issuePlace == null) {
          throw IllegalArgumentException("Argument \"issuePlace\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"issuePlace\" is missing and does not have an android:defaultValue")
      }
      val __releaseDate : String?
      if (savedStateHandle.contains("releaseDate")) {
        __releaseDate = savedStateHandle["releaseDate"]
        if (__releaseDate == null) {
          throw IllegalArgumentException("Argument \"releaseDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"releaseDate\" is missing and does not have an android:defaultValue")
      }
      val __expiryDate : String?
      if (savedStateHandle.contains("expiryDate")) {
        __expiryDate = savedStateHandle["expiryDate"]
        if (__expiryDate == null) {
          throw IllegalArgumentException("Argument \"expiryDate\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expiryDate\" is missing and does not have an android:defaultValue")
      }
      // The result is reached only after all six keys have passed both the presence check and the
      // null check.
      return IDCardBottomDialogFragmentArgs(__title, __documentTypeId, __idNumber, __issuePlace,
          __releaseDate, __expiryDate)
    }
  }
}
