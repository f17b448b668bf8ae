/*
 * Builds navigation directions for leaving the help screen. One action passes an initialRoot
 * string in its arguments, and the ID-documents route is forwarded to the profile graph's shared
 * directions. Callers use only the companion functions, since the constructor is private.
 */
package it.hype.app.ui.help

import android.os.Bundle

import androidx.navigation.NavDirections

import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity

class HelpFragmentDirections private constructor() {
  private data class ActionHelpFragmentComposeToFlutterFragment(
    public val initialRoot: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_helpFragmentCompose_to_flutter_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination must read this value under the same key, or it will find no
        // initialRoot.
        result.putString("initialRoot", this.initialRoot)
        return result
      }
  }

  public companion object {
    public fun actionHelpFragmentComposeToFlutterFragment(initialRoot: String): NavDirections =
        ActionHelpFragmentComposeToFlutterFragment(initialRoot)

    /**
     * Delegating keeps this route's action and argument packing defined once in
     * ProfileNavigationDirections.
     */
    public fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>): NavDirections =
        ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
  }
}
