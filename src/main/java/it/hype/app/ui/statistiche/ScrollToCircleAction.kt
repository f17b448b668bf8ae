/*
 * Scrolls the list to a circle, then requests that circle's detail.
 */
package it.hype.app.ui.statistiche

import it.hype.core.model.vo.bed.FilledCircle

internal class ScrollToCircleAction(
    private val statistiche: DashboardStatitiche,
    private val position: Int,
    private val circle: FilledCircle,
) : () -> Unit {
    override fun invoke() {
        // Position -1 falls back to circle.index, or to 0 when that is null. For example, -1 with
        // index 3 scrolls to 3.
        statistiche.binding.list.scrollToPosition(
            if (position > -1) position else (circle.index?.toInt() ?: 0),
        )
        statistiche.viewModel.getDetail(circle.action?.parameter ?: "")
    }
}
