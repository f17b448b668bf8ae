/*
 * Builds the NavDirections for the three actions that leave the first login page. Each companion
 * factory pairs an action id with a Bundle of its arguments. The data classes are private, so
 * callers must go through those factories.
 */
package it.hype.app.ui.login.firstpage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

public class LoginFirstPageFragmentDirections private constructor() {
  private data class ToFastLoginFragment(
    public val bioToken: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.to_fastLoginFragment

    /**
     * The getter builds a new Bundle on each access instead of caching one.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bioToken", this.bioToken)
        return result
      }
  }

  private data class ToMainFragment(
    public val logged: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mainFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("logged", this.logged)
        return result
      }
  }

  public companion object {
    /**
     * The default empty bioToken is still written to the bundle, so the destination reads ""
     * rather than finding the key missing.
     */
    public fun toFastLoginFragment(bioToken: String = ""): NavDirections =
        ToFastLoginFragment(bioToken)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections supplies only its id.
     */
    public fun toStrongLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_strongLoginFragment)

    public fun toMainFragment(logged: Boolean = false): NavDirections = ToMainFragment(logged)
  }
}
