/*
 * Builds the NavDirections for the five ways out of the strong-login screen. Four are bare action
 * ids wrapped in ActionOnlyNavDirections. Only toAccountBlockedFragment carries data: its message
 * goes under the "message" key of a Bundle that is rebuilt on each read.
 */
package it.hype.app.ui.login.strong

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

@StabilityInferred(parameters = 0)
class StrongLoginFragmentDirections private constructor() {
  /**
   * Mirrors the class of the same name in OtpFragmentDirections, with the same action id and key,
   * so both screens open the blocked screen the same way.
   */
  private data class ToAccountBlockedFragment(
    public val message: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_accountBlockedFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  public companion object {
    /**
     * Uses a separate action id from toAccountBlockedFragment and passes no message.
     */
    public fun toAccessoBloccatoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_accessoBloccatoFragment)

    public fun toOtpFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_otpFragment)

    public fun toPasswordDoubtFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_passwordDoubtFragment)

    public fun toFastLoginErrorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_fastLoginErrorFragment)

    public fun toAccountBlockedFragment(message: String): NavDirections =
        ToAccountBlockedFragment(message)
  }
}
