/*
 * Builds the navigation actions that leave the ID documents list; the private constructor leaves
 * the companion factories as the only entry point. Most factories forward to the main graph's
 * directions. The ID-card bottom dialog action is a private data class whose six document fields
 * are copied into a Bundle when the navigation library reads its arguments.
 */
package it.hype.app.ui.profile.id_documents_list

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class IdDocumentsListFragmentDirections private constructor() {
  private data class ToIdCardBottomDialog(
    val title: String,
    val documentTypeId: Int,
    val idNumber: String,
    val issuePlace: String,
    val releaseDate: String,
    val expiryDate: String,
  ) : NavDirections {
    override val actionId: Int = R.id.to_idCardBottomDialog

    /**
     * The Bundle is rebuilt on every access; the destination reads each value back by these exact
     * key names, so renaming a key silently drops that argument.
     */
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
     * All defaults are passed on positionally to the main graph factory, so callers override only
     * the values they need and the argument order must stay aligned with it.
     */
    fun toUpgradeFragment(
      url: String = "https://www.stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      cancelUrl: String? = "null",
      errorUrl: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, cancelUrl, errorUrl, args)

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * Only documentTypeId is stored as an Int; the other five fields go in as strings, all of them
     * required here.
     */
    fun toIdCardBottomDialog(
      title: String,
      documentTypeId: Int,
      idNumber: String,
      issuePlace: String,
      releaseDate: String,
      expiryDate: String,
    ): NavDirections = ToIdCardBottomDialog(title, documentTypeId, idNumber, issuePlace,
        releaseDate, expiryDate)
  }
}
