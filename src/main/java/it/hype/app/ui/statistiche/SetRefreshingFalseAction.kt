/*
 * Clears the refreshing state of the given SwipeRefreshLayout, hiding its spinner when run.
 */
package it.hype.app.ui.statistiche

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SetRefreshingFalseAction(
    private val layout: SwipeRefreshLayout,
) : () -> Unit {
    override fun invoke() {
        layout.isRefreshing = false
    }
}
