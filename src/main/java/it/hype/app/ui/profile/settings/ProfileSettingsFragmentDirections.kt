/*
 * Builds the navigation directions used from the profile settings screen. Each companion factory
 * returns a NavDirections object. Actions without arguments use ActionOnlyNavDirections. Actions
 * with arguments use private data classes that pack their fields into a Bundle under fixed keys,
 * and the destination reads those keys by name. Each read of arguments builds a fresh Bundle. The
 * private constructor means the class is only reached through its companion factories.
 */
package it.hype.app.ui.profile.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity

class ProfileSettingsFragmentDirections private constructor() {
  private data class ToAssociateDeviceFragment(
    val fromAlias: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.to_associateDeviceFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "from_alias" must match the argument name the destination reads, or the
        // destination falls back to its own default.
        result.putBoolean("from_alias", this.fromAlias)
        return result
      }
  }

  /**
   * As a data class holding an Array, its generated equals and hashCode compare the array
   * reference rather than the documents inside it.
   */
  private data class ToIdDocumentsList(
    val idDocumentList: Array<DocumentEntity>,
  ) : NavDirections {
    override val actionId: Int = R.id.to_id_documents_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The DocumentEntity values go in as a parcelable array, so the receiving side must read
        // them back as parcelables under "idDocumentList".
        result.putParcelableArray("idDocumentList", this.idDocumentList)
        return result
      }
  }

  /**
   * Carries the fields for an identity document dialog. documentTypeId is stored with putInt and
   * the other five fields as strings, each under a key spelled exactly like its property.
   */
  private data class ToIdCardBottomDialog(
    val title: String,
    val documentTypeId: Int,
    val idNumber: String,
    val issuePlace: String,
    val releaseDate: String,
    val expiryDate: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_idCardBottomDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("documentTypeId", this.documentTypeId)
        result.putString("idNumber", this.idNumber)
        result.putString("issuePlace", this.issuePlace)
        result.putString("releaseDate", this.releaseDate)
        result.putString("expiryDate", this.expiryDate)
        return result
      }
  }

  companion object {
    /**
     * Leaving fromAlias out sends false, matching the data class default.
     */
    fun toAssociateDeviceFragment(fromAlias: Boolean = false): NavDirections =
        ToAssociateDeviceFragment(fromAlias)

    fun toAddressesList(): NavDirections = ActionOnlyNavDirections(R.id.to_addresses_list)

    fun toAliasesList(): NavDirections = ActionOnlyNavDirections(R.id.to_aliases_list)

    fun toChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.to_change_password)

    fun toChiusuraConto(): NavDirections = ActionOnlyNavDirections(R.id.to_chiusura_conto)

    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ToIdDocumentsList(idDocumentList)

    fun toIdCardBottomDialog(
      title: String,
      documentTypeId: Int,
      idNumber: String,
      issuePlace: String,
      releaseDate: String,
      expiryDate: String,
    ): NavDirections = ToIdCardBottomDialog(title, documentTypeId, idNumber, issuePlace, releaseDate, expiryDate)

    fun toPrivacyConsents(): NavDirections = ActionOnlyNavDirections(R.id.to_privacyConsents)

    fun toTrigger(): NavDirections = ActionOnlyNavDirections(R.id.to_trigger)
  }
}
