/*
 * Builds the navigation actions that leave the movement-from-stats screen. The class cannot be
 * instantiated, so callers use only the companion factories, which return NavDirections. The
 * movement-detail action is a private data class whose argument Bundle is rebuilt on every read of
 * arguments. Every other action forwards to the shared MainNavigationGraphDirections.
 */
package it.hype.app.mvp.statistics.movementfromstats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class MovementFromStatsFragmentDirections private constructor() {
  private data class ToDettaglioMovimentoFragment(
    public val id: String,
    public val path: DetailUrlsType,
    public val url: String? = null,
    public val hypeNative: Boolean = true,
  ) : NavDirections {
    /**
     * Must name an action declared in the navigation graph resources, or navigating with this
     * object fails.
     */
    public override val actionId: Int = R.id.to_dettaglioMovimentoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // The check is made on the declared type, not the instance, so every call takes the same
        // branch: Parcelable first, then Serializable (a plain Java enum lands here). The throw
        // happens when arguments is read, not when the object is built.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null url is still written, so the key exists and reads back as null.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  public companion object {
    /**
     * These defaults (url null, hypeNative true) match the data class, so leaving them out yields
     * the same Bundle.
     */
    public fun toDettaglioMovimentoFragment(
      id: String,
      path: DetailUrlsType,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ToDettaglioMovimentoFragment(id, path, url, hypeNative)

    /**
     * Every parameter is passed on explicitly, so these defaults, not
     * MainNavigationGraphDirections' own, decide what an argument-less call sends.
     */
    public fun toUpgradeFragment(
      url: String = "https://stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
        url,
        landingUrl,
        returnUrl,
        webViewMode,
        title, 
        subtitle, 
        args
    )

    public fun toRechargeCard(): NavDirections =
        MainNavigationGraphDirections.toRechargeCard()

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

}
}
