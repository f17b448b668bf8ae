/*
 * Builds the NavDirections that the fast login screen uses to reach its five possible
 * destinations. The two targets that take a message wrap it in private data classes. Their
 * arguments getter packs it into a new Bundle under "message", the key
 * AlertBioFragmentArgs.fromBundle reads. The other targets carry only an action id and no
 * arguments.
 */
package it.hype.app.ui.login.fast

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class FastLoginFragmentDirections private constructor() {
  private data class ToAlertBioFragment(
    val message: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_alertBioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  private data class ToAccountBlockedFragment(
    val message: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_accountBlockedFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  companion object {
    fun toAlertBioFragment(message: String? = null): NavDirections =
        ToAlertBioFragment(message)

    fun toAccountBlockedFragment(message: String): NavDirections =
        ToAccountBlockedFragment(message)

    fun toFastLoginErrorFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_fastLoginErrorFragment)

    fun toPasswordDoubtFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_passwordDoubtFragment)

    fun toPostLoginFragment2(): NavDirections = ActionOnlyNavDirections(R.id.to_postLoginFragment2)
  }
}
