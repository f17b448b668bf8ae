/*
 * Offers one navigation action, back to the dashboard, taken from StatisticheNavigationDirections;
 * the class itself cannot be instantiated.
 */
package it.hype.app.ui.mmh

import androidx.navigation.NavDirections
import it.hype.app.StatisticheNavigationDirections

class MmhResultDirections private constructor() {
    companion object {
        fun backToDashboard(): NavDirections = StatisticheNavigationDirections.backToDashboard()
    }
}
