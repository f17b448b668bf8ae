/*
 * Builds the NavDirections for the two actions that leave the rewards list: the error screen,
 * which takes a body message, and a web view, which takes a redirect URL and a returning URL. The
 * constructor and classes are private, so callers reach these only through the companion
 * factories.
 */
package it.hype.app.ui.mgm.rewards.premi

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class ListRewardsDirections private constructor() {
  private data class ActionListRewardsToMgmErrorFragment(
    val bodyMessage: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_listRewards_to_mgmErrorFragment

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("bodyMessage", this.bodyMessage)
        return result
      }
  }

  private data class ToMgmWebView(
    val redirectUrl: String,
    val returningUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_mgmWebView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are snake_case, unlike the properties, so the destination must read these
        // exact names.
        result.putString("redirect_url", this.redirectUrl)
        result.putString("returning_url", this.returningUrl)
        return result
      }
  }

  companion object {
    fun actionListRewardsToMgmErrorFragment(bodyMessage: String): NavDirections =
        ActionListRewardsToMgmErrorFragment(bodyMessage)

    fun toMgmWebView(redirectUrl: String, returningUrl: String): NavDirections =
        ToMgmWebView(redirectUrl, returningUrl)
  }
}
