/*
 * Builds the navigation directions used to leave the advantages screen, each returned as a
 * NavDirections that a NavController can navigate with. The private constructor leaves the
 * companion factories as the only entry point. The upgrade action carries six arguments and packs
 * them into a Bundle, while the help and lounge actions carry only an action id. The
 * documents-list route is handed off to ProfileNavigationDirections.
 */
package it.hype.app.ui.profile.advantages

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.ui.profile.DocumentEntity
import java.io.Serializable

class AdvantagesFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same six argument values compare equal.
   */
  private data class ActionAdvantagesFragmentToUpgradeFragment(
    val url: String = "https://www.stg.fintech.example/auth-inject",
    val landingUrl: String = "upgrade-premium",
    val returnUrl: String = "https://fintech.example/signup/thanks",
    val webViewMode: WebViewMode = WebViewMode.UPGRADE,
    val authUrl: String? = "null",
    val authToken: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_advantagesFragment_to_upgradeFragment

    /**
     * A new Bundle is built on every read, and its keys match the parameter names that the
     * destination reads back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("landingUrl", this.landingUrl)
        result.putString("returnUrl", this.returnUrl)
        // WebViewMode goes in as Parcelable when it implements Parcelable, otherwise as
        // Serializable; if it is neither, the key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putParcelable("webViewMode", this.webViewMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putSerializable("webViewMode", this.webViewMode as Serializable)
        }
        // putString accepts null, so a null authUrl or authToken is stored as a null entry rather
        // than skipped.
        result.putString("authUrl", this.authUrl)
        result.putString("authToken", this.authToken)
        return result
      }
  }

  companion object {
    /**
     * These defaults match the data class's own, so an argument left out here arrives with the
     * same value.
     */
    fun actionAdvantagesFragmentToUpgradeFragment(
      url: String = "https://www.stg.fintech.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://fintech.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      authUrl: String? = "null",
      authToken: String? = "null"
    ): NavDirections = ActionAdvantagesFragmentToUpgradeFragment(url, landingUrl, returnUrl, webViewMode, authUrl, authToken)

    fun actionAdvantagesFragmentToHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_advantagesFragment_to_helpFragment)

    fun actionAdvantagesFragmentToHelpFragmentOld(): NavDirections = ActionOnlyNavDirections(R.id.action_advantagesFragment_to_helpFragmentOld)

    fun actionAdvantagesFragmentToLoungeKeyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_advantagesFragment_to_loungeKeyFragment)

    /**
     * Reuses the shared profile graph action, passing the document array straight through.
     */
    fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
  }
}
