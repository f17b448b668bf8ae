/*
 * Wraps the navigation action id to_compile as argument-free NavDirections; the class itself
 * cannot be instantiated.
 */
package it.hype.app.ui.p2p.newcontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class NewContactFragmentDirections private constructor() {
  companion object {
    fun toCompile(): NavDirections = ActionOnlyNavDirections(R.id.to_compile)
  }
}
