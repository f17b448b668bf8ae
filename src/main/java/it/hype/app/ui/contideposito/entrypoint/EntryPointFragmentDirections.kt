/*
 * Navigation directions for the entry point screen: each factory returns an argument-less action
 * for one navigation graph action id.
 */
package it.hype.app.ui.contideposito.entrypoint

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class EntryPointFragmentDirections private constructor() {
  companion object {
    fun toPreventivatoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_preventivatoreFragment)

    fun toBedDisclaimer(): NavDirections = ActionOnlyNavDirections(R.id.to_bedDisclaimer)

    fun toDash(): NavDirections = ActionOnlyNavDirections(R.id.to_dash)
  }
}
