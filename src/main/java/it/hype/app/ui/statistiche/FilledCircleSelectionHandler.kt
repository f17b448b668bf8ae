/*
 * Reacts to a FilledCircle selection. Unless a refresh is running, it shows the tab layout, finds
 * the matching tab, and after 200 ms scrolls and loads detail through ScrollToCircleAction.
 */
package it.hype.app.ui.statistiche

import it.hype.app.util.postDelayed
import it.hype.core.model.vo.bed.FilledCircle

/**
 * Handles what happens when you select a new accounts category.
 */
internal class FilledCircleSelectionHandler(
    private val statistiche: DashboardStatitiche
) : (FilledCircle) -> Unit {
    override fun invoke(pallocchio: FilledCircle) {
        // Selections made during a refresh are ignored.
        if (!statistiche.binding.refreshLayout.isRefreshing) {
            statistiche.setTabLayoutVisibility(true)
            // Tabs are matched by title. When nothing matches, the index is -1 and the circle's
            // own index is used instead. Any item that is not a FilledCircle makes the cast throw.
            val selectedTabIndex =
                statistiche.tabLayoutAdapter.data.indexOfFirst { (it as FilledCircle).title == pallocchio.title }
            postDelayed(
                statistiche.binding.list,
                200,
                ScrollToCircleAction(
                    statistiche = statistiche,
                    position = selectedTabIndex,
                    circle = pallocchio
                )
            )
        }
    }
}
