/*
 * Exposes the single navigation action out of the cashback result screen, to_dashboard, which
 * carries no arguments.
 */
package it.hype.app.ui.cashback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class CashbackResultFragmentDirections private constructor() {
  companion object {
    fun toDashboard(): NavDirections = ActionOnlyNavDirections(R.id.to_dashboard)
  }
}
