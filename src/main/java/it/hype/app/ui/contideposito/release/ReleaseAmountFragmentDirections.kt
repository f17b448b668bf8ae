/*
 * Describes the single navigation step from the release-amount screen to its summary. The outer
 * class has a private constructor, so callers go through the companion factory. That factory
 * returns a private NavDirections implementation carrying the action id and a Bundle of account
 * id, amount and full-release flag.
 */
package it.hype.app.ui.contideposito.release

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

public class ReleaseAmountFragmentDirections private constructor() {
  private data class ToReleaseAmountSummary(
    public val accountId: String,
    public val amount: String,
    public val fullRelease: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_releaseAmountSummary

    /**
     * Builds a fresh Bundle on each read, using the keys that
     * ReleaseAmountSummaryFragmentArgs.fromBundle expects.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("accountId", this.accountId)
        result.putString("amount", this.amount)
        result.putBoolean("fullRelease", this.fullRelease)
        return result
      }
  }

  public companion object {
    /**
     * If the caller omits fullRelease, it is false, and "fullRelease" is still written into the
     * bundle.
     */
    public fun toReleaseAmountSummary(
      accountId: String,
      amount: String,
      fullRelease: Boolean = false
    ): NavDirections = ToReleaseAmountSummary(accountId, amount, fullRelease)
  }
}
