/*
 * Builds the NavDirections used to navigate away from the Flutter fragment. The constructor is
 * private, so the companion functions are the only entry point. Some delegate to
 * MainNavigationGraphDirections, one wraps a bare action id, and two return private data classes.
 * Those data classes pack their fields into a fresh Bundle under fixed key names each time
 * arguments is read.
 */
package it.hype.app.flutter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.ui.profile.DocumentEntity

class HypeFlutterFragmentDirections private constructor() {
  /**
   * The array travels as a Parcelable array under "idDocumentList". Because the field is an Array,
   * data-class equality compares it by reference, not by content.
   */
  private data class ToIdDocumentsList(
    val idDocumentList: Array<DocumentEntity>
  ) : NavDirections {
    override val actionId: Int = R.id.to_id_documents_list

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("idDocumentList", this.idDocumentList)
        return result
      }
  }

  /**
   * The Bundle keys match the field names; documentTypeId is stored with putInt and the other five
   * fields as strings.
   */
  private data class ToIdCardBottomDialog(
    val title: String,
    val documentTypeId: Int,
    val idNumber: String,
    val issuePlace: String,
    val releaseDate: String,
    val expiryDate: String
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
     * Each default is passed unchanged to the graph-level action, so callers can override any
     * subset of parameters by name.
     */
    fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      extra1: String? = "null",
      extra2: String? = "null",
      args: UpgradeAccountExtraArgs? = null
    ): NavDirections =
        MainNavigationGraphDirections.toUpgradeFragment(
      url,
      landingUrl,
      returnUrl,
      webViewMode,
      extra1,
      extra2,
      args
    )

    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * This action takes no arguments, so it is wrapped directly in ActionOnlyNavDirections with
     * just its action id.
     */
    fun toMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_menu_fragment)

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    fun toIdCardBottomDialog(
      title: String,
      documentTypeId: Int,
      idNumber: String,
      issuePlace: String,
      releaseDate: String,
      expiryDate: String
    ): NavDirections = ToIdCardBottomDialog(
        title,
        documentTypeId,
        idNumber,
        issuePlace,
        releaseDate,
        expiryDate
    )

    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ToIdDocumentsList(idDocumentList)
  }
}
