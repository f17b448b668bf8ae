/*
 * Builds the navigation actions available from the movements list. Most actions delegate to
 * MainNavigationGraphDirections. The movement-detail action is a private NavDirections that packs
 * its own arguments into a Bundle. The constructor is private, so callers get instances only
 * through the companion functions.
 */
package it.hype.app.ui.movements

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.core.model.vo.detail.DetailUrlsType

import java.io.Serializable

class ListMovementsFragmentDirections private constructor() {
  /**
   * As a data class, two detail actions with the same id, path, url and hypeNative compare equal.
   */
  private data class ToDettaglioMovimentoFragment(
    val id: String,
    val path: DetailUrlsType,
    val url: String? = null,
    val hypeNative: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.to_dettaglioMovimentoFragment

    override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // This check runs each time arguments is read, and Parcelable is tested first, so it wins
        // if DetailUrlsType implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          // The failure surfaces when the arguments are read, not when the action is created.
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null url is still written under the "url" key.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * These defaults match the data class, so omitting url and hypeNative gives null and true.
     */
    fun toDettaglioMovimentoFragment(
      id: String,
      path: DetailUrlsType,
      url: String? = null,
      hypeNative: Boolean = true
    ): NavDirections = ToDettaglioMovimentoFragment(id, path, url, hypeNative)

    /**
     * Like backToLogin, this returns the shared graph action unchanged, with no extra arguments.
     */
    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    /**
     * An action that opens the upgrade fragment.
     *
     * @param url the url to load.
     * @param landingUrl the landing url.
     * @param returnUrl the return url.
     * @param webViewMode the web view mode.
     * @param title the title of the page.
     * @param subtitle the subtitle of the page.
     * @param args extra upgrade account arguments.
     */
    fun toUpgradeFragment(
      url: String = "https://www.stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, title, subtitle, args)
  }
}
