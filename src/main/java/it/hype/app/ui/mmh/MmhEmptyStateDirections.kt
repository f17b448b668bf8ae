/*
 * Wraps the navigation action from the empty state to the linking flow as NavDirections, with no
 * arguments.
 */
package it.hype.app.ui.mmh

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class MmhEmptyStateDirections private constructor() {
    companion object {
        fun toMmhWtFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_mmhWtFragment)
    }
}
