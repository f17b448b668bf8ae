/*
 * Builds the two navigation actions that leave the summary recharge screen. One goes to the wallet
 * result screen with a result type, title and body. The other goes to the card verification
 * disclaimer and carries no arguments. The private constructor leaves the companion factory
 * methods as the only entry points, and each returns a NavDirections to hand to a NavController.
 */
package it.hype.app.ui.wallet.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class SummaryRechargeFragmentDirections private constructor() {
  private data class ActionSummaryRechargeFragmentToWalletResultFragment(
    val type: ResultType,
    val title: String,
    val body: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_summaryRechargeFragment_to_walletResultFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Checked at runtime with Parcelable tried first. An enum passes the Serializable branch.
        // If ResultType implements neither, reading arguments throws instead of navigating without
        // a "type" entry.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
      }
  }

  companion object {
    fun actionSummaryRechargeFragmentToWalletResultFragment(
      type: ResultType,
      title: String,
      body: String
    ): NavDirections = ActionSummaryRechargeFragmentToWalletResultFragment(type, title, body)

    fun actionSummaryRechargeFragmentToVerifyCardDisclaimer(): NavDirections =
        ActionOnlyNavDirections(R.id.action_summaryRechargeFragment_to_verifyCardDisclaimer)
  }
}
