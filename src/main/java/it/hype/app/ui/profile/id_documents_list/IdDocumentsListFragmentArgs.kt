/*
 * Carries one required argument, an array of document entities. It writes that array to a Bundle
 * or a SavedStateHandle under the key "idDocumentList" and reads it back from either one. Both
 * read paths throw IllegalArgumentException when the key is missing or its value is null. They
 * also cast each element back to DocumentEntity.
 */
package it.hype.app.ui.profile.id_documents_list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.ui.profile.DocumentEntity

data class IdDocumentsListFragmentArgs(
  val idDocumentList: Array<DocumentEntity>,
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    // Stored as a Parcelable array, which relies on DocumentEntity being Parcelable.
    __result.putParcelableArray("idDocumentList", this.idDocumentList)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("idDocumentList", this.idDocumentList)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): IdDocumentsListFragmentArgs {
      // The class loader is set before reading, so the unparcelled elements can be rebuilt as
      // DocumentEntity.
      bundle.setClassLoader(IdDocumentsListFragmentArgs::class.java.classLoader)
      val __idDocumentList : Array<DocumentEntity>?
      if (bundle.containsKey("idDocumentList")) {
        val __array = bundle.getParcelableArray("idDocumentList")
        __idDocumentList = if (__array != null) {
            // The array comes back typed as Parcelable, so it is copied element by element into a
            // typed array; any element that is not a DocumentEntity throws ClassCastException.
            __array.map { it as DocumentEntity }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"idDocumentList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idDocumentList\" is missing and does not have an android:defaultValue")
      }
      return IdDocumentsListFragmentArgs(__idDocumentList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IdDocumentsListFragmentArgs {
      val __idDocumentList : Array<DocumentEntity>?
      if (savedStateHandle.contains("idDocumentList")) {
        // Reads the value with the same Parcelable array type that the bundle path handles, then
        // converts it the same way.
        val __array = savedStateHandle.get<Array<Parcelable>>("idDocumentList")
        __idDocumentList = if (__array != null) {
            __array.map { it as DocumentEntity }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"idDocumentList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idDocumentList\" is missing and does not have an android:defaultValue")
      }
      return IdDocumentsListFragmentArgs(__idDocumentList)
    }
  }
}
