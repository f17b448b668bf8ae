/*
 * Gives the two navigation actions out of ErrorInCassaFragment, each an argument-free
 * NavDirections that wraps an action id. The private constructor leaves the companion functions as
 * the only entry point.
 */
package it.hype.app.mvp.incassa.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * Generated class for ErrorInCassaFragment.
 */
class ErrorInCassaFragmentDirections private constructor() {
  companion object {
    fun actionErrorInCassaFragmentToSelectProviderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_errorInCassaFragment_to_selectProviderFragment)

    fun actionErrorInCassaFragmentToRicaricaContantiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_errorInCassaFragment_to_ricaricaContantiFragment)
  }
}
