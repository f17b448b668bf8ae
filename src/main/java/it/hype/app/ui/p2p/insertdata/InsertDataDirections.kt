/*
 * Exposes one navigation action, from the insert-data screen to the confirm screen, and it carries
 * no arguments.
 */
package it.hype.app.ui.p2p.insertdata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class InsertDataDirections private constructor() {
    companion object {
        fun actionInsertDataToConfirmFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_insertData_to_confirmFragment)
    }
}
