/*
 * Routes a view click to the same onBackPressedAction used by the system back callback.
 */
package it.hype.app.ui.statistiche

import android.view.View

internal class BackPressedClickListener(
    private val statistiche: DashboardStatitiche,
) : (View) -> Unit {
    override fun invoke(view: View) {
        statistiche.onBackPressedAction()
    }
}
