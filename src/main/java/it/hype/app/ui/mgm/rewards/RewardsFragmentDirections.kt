/*
 * Creates navigation actions that leave the rewards screen. Each private data class pairs one
 * action id with the string arguments it writes into a Bundle. The companion factories are the
 * only way to build them, and they return each one typed as NavDirections, so callers never see
 * the concrete classes.
 */
package it.hype.app.ui.mgm.rewards

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class RewardsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same link compare equal.
   */
  private data class ToFaqRewardDialog(
    public val link: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_faqRewardDialog

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments. The "link" key must match the
        // argument name the destination reads.
        val result = Bundle()
        result.putString("link", this@ToFaqRewardDialog.link)
        return result
      }
  }

  private data class ToMgmWebView(
    public val redirectUrl: String,
    public val returningUrl: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mgmWebView

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both URLs go into the Bundle under separate keys, so the destination receives the
        // redirect and the returning address independently.
        result.putString("redirect_url", this@ToMgmWebView.redirectUrl)
        result.putString("returning_url", this@ToMgmWebView.returningUrl)
        return result
      }
  }

  private data class ActionRewardsFragmentToMgmErrorFragment(
    public val bodyMessage: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_rewardsFragment_to_mgmErrorFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The message is passed under the key "bodyMessage", which the error destination must read
        // by that exact name.
        result.putString("bodyMessage", this@ActionRewardsFragmentToMgmErrorFragment.bodyMessage)
        return result
      }
  }

  private data class ToListRewards(
    public val path: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_listRewards

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This class and ToListInvited both store their value under "path". Only their action ids
        // tell the two destinations apart.
        result.putString("path", this@ToListRewards.path)
        return result
      }
  }

  private data class ToListInvited(
    public val path: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_listInvited

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("path", this@ToListInvited.path)
        return result
      }
  }

  /**
   * The constructor is private and the classes are private, so these factories are the entry
   * point. For example, toMgmWebView("a", "b") yields a Bundle holding redirect_url=a and
   * returning_url=b.
   */
  public companion object {
    public fun toFaqRewardDialog(link: String): NavDirections = ToFaqRewardDialog(link)

    public fun toMgmWebView(redirectUrl: String, returningUrl: String): NavDirections =
        ToMgmWebView(redirectUrl, returningUrl)

    public fun actionRewardsFragmentToMgmErrorFragment(bodyMessage: String): NavDirections =
        ActionRewardsFragmentToMgmErrorFragment(bodyMessage)

    public fun toListRewards(path: String): NavDirections = ToListRewards(path)

    public fun toListInvited(path: String): NavDirections = ToListInvited(path)
  }
}
