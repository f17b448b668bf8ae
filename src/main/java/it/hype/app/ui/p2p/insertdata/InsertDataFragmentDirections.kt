/*
 * Creates the argument-free action from the insert-data screen to the confirm screen, carrying
 * only its action id.
 */
package it.hype.app.ui.p2p.insertdata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

class InsertDataFragmentDirections private constructor() {
  companion object {
    public fun actionInsertDataToConfirmFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insertData_to_confirmFragment)
  }
}
