/*
 * Builds the NavDirections for the three ways out of the OTP screen. The save-device and
 * account-blocked routes each wrap one string in a private data class, whose arguments getter
 * builds a new Bundle on every read. The post-login route is a bare action id with no arguments.
 */
package it.hype.app.ui.login.strong

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

@StabilityInferred(parameters = 0)
class OtpFragmentDirections private constructor() {
  private data class ToSaveDeviceFragment(
    public val disclaimerUrl: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_saveDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The URL is stored under the "disclaimer_url" key. Because this is a data class, two
        // directions built with the same URL compare equal.
        result.putString("disclaimer_url", this.disclaimerUrl)
        return result
      }
  }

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
    public fun toSaveDeviceFragment(disclaimerUrl: String): NavDirections =
        ToSaveDeviceFragment(disclaimerUrl)

    /**
     * The destination receives an empty argument set, unlike the other two routes.
     */
    public fun toPostLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_postLoginFragment)

    public fun toAccountBlockedFragment(message: String): NavDirections =
        ToAccountBlockedFragment(message)
  }
}
