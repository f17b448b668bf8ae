/*
 * Builds the NavDirections objects that the Navigation component uses to leave the card screen.
 * The companion functions are the only way to get them, because the constructor and the data
 * classes are private. Each function returns one of three things: an ActionOnlyNavDirections for
 * actions without arguments, a delegate to MainNavigationGraphDirections, or a private data class
 * whose arguments getter builds a Bundle. The Bundle keys written here must match the argument
 * names that each destination reads back.
 */
package it.hype.app.mvp.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import java.io.File
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated. It only groups the companion
 * factory functions.
 */
class CardFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same file and URL are equal and hash alike.
   */
  private data class ToActivateCardFragment(
    val imgFile: File?,
    val urlToActive: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_activateCardFragment

    /**
     * This is a computed getter, so each read builds and returns a new Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("urlToActive", this.urlToActive)
        // java.io.File implements Serializable but not Parcelable, so the check fails here and the
        // Serializable branch below runs. A null imgFile is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
          result.putParcelable("imgFile", this.imgFile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
          result.putSerializable("imgFile", this.imgFile as Serializable?)
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToCardInfoContentFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_cardInfoContentFragment

    /**
     * The Bundle holds only the url key, with the value passed in unchanged.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  private data class ToRequestCardFragment(
    val imgFile: File?
  ) : NavDirections {
    override val actionId: Int = R.id.to_requestCardFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This is the same runtime check as in ToActivateCardFragment. Here imgFile is the only
        // key in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
          result.putParcelable("imgFile", this.imgFile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
          result.putSerializable("imgFile", this.imgFile as Serializable?)
        } else {
          throw UnsupportedOperationException(File::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * These defaults repeat those of toUpgradeFragment, so both give the same arguments when a
   * caller omits values.
   */
  private data class ToUpgradeFragment(
    val url: String = "https://www.stg.bank.example/auth-inject",
    val landingUrl: String = "upgrade-premium",
    val returnUrl: String = "https://bank.example/signup/thanks",
    val webViewMode: WebViewMode = WebViewMode.UPGRADE,
    val authUrl: String? = "null",
    val authToken: String? = "null",
    val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_upgradeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("landingUrl", this.landingUrl)
        result.putString("returnUrl", this.returnUrl)
        // If WebViewMode is neither Parcelable nor Serializable, the webViewMode key is left out
        // without error, unlike the File cases, which throw.
        if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putParcelable("webViewMode", this.webViewMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putSerializable("webViewMode", this.webViewMode as Serializable)
        }
        result.putString("authUrl", this.authUrl)
        result.putString("authToken", this.authToken)
        if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
          // This call compiles without a cast, so UpgradeAccountExtraArgs is Parcelable and this
          // branch is the one that runs. A null value is still written under the snake_case key.
          result.putParcelable("upgrade_account_extra_args", this.upgradeAccountExtraArgs)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
          result.putSerializable("upgrade_account_extra_args", this.upgradeAccountExtraArgs as
              Serializable?)
        }
        return result
      }
  }

  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toActivateCardFragment(imgFile: File?, urlToActive: String = ""): NavDirections =
        CardFragmentDirections.ToActivateCardFragment(imgFile, urlToActive)

    fun toCardInfoContentFragment(url: String): NavDirections =
        CardFragmentDirections.ToCardInfoContentFragment(url)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle.
     */
    fun toCardPausedInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_cardPausedInfoFragment)

    fun toMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_menuFragment)

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    fun toRequestCardFragment(imgFile: File?): NavDirections =
        CardFragmentDirections.ToRequestCardFragment(imgFile)

    /**
     * With no arguments, this navigates using WebViewMode.UPGRADE, the default strings and null
     * extra args.
     */
    fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      authUrl: String? = "null",
      authToken: String? = "null",
      upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
    ): NavDirections = CardFragmentDirections.ToUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, authUrl, authToken, upgradeAccountExtraArgs)
  }
}
