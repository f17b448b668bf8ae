/*
 * Callback that tracks a WOLF_WIDGET analytics event for the dashboard with the "inattivo"
 * dimension. It then asks the messages view model to load the Wolf join walkthrough.
 */
package it.hype.app.ui.dashboard

import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.newwalkthrough.NewWalkthroughKey

internal class TrackWolfJoin(private val fragment: DashboardFragment) : Function0<Unit> {

    override fun invoke() {
        HypeMixPanel.track("WOLF_WIDGET",
            mapOf("point_of_engagement" to "DASHBOARD",
            "dimensione" to "inattivo"))
        fragment.messagesViewModel.loadNewWalkthrough(NewWalkthroughKey.SectionAccessKey.WolfJoin())
    }
}
