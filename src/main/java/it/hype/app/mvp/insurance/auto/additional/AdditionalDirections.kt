/*
 * Navigation directions from the common fragment to the bonus list, with no arguments.
 */
package it.hype.app.mvp.insurance.auto.additional

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * The private constructor leaves only the companion's factory in use.
 */
class AdditionalDirections private constructor() {
  companion object {
    fun actionCommonFragmentToListOfBonus(): NavDirections =
        ActionOnlyNavDirections(R.id.action_commonFragment_to_listOfBonus)
  }
}
