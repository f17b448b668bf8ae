/*
 * Offers an argument-free navigation action to BonificoCreditBoostFragment. The private
 * constructor leaves the companion factory as the only entry.
 */
package it.hype.app.mvp.creditboost.v2.blocked

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class UnpaidInstalmentMessageFragmentDirections private constructor() {
  companion object {
    fun toBonificoCreditBoostFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_bonificoCreditBoostFragment)
  }
}
