/*
 * Builds the navigation action that opens the ID documents list, packing an array of
 * DocumentEntity into its argument Bundle. Callers obtain it only through the companion factory
 * and see it as NavDirections.
 */
package it.hype.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.ui.profile.DocumentEntity

class ProfileNavigationDirections private constructor() {
  private data class ToIdDocumentsList(
    val idDocumentList: Array<DocumentEntity>
  ) : NavDirections {
    /**
     * The destination is chosen by this action id from R.
     */
    override val actionId: Int = R.id.to_id_documents_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
          // The destination must read the array under the same "idDocumentList" key.
          result.putParcelableArray("idDocumentList", this.idDocumentList as Array<Parcelable>)
        return result
      }

    // Arrays are compared by reference, while the hash is content-based.
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ToIdDocumentsList) {
        return false
      }
      if (idDocumentList !== other.idDocumentList) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Equal contents give equal hashes even for distinct array instances.
      return idDocumentList.contentHashCode()
    }

    override fun toString(): String =
        "ToIdDocumentsList(idDocumentList=${idDocumentList.contentToString()})"
  }

  companion object {
    /**
     * Wraps the caller's array without copying it.
     */
    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ToIdDocumentsList(idDocumentList)
  }
}
