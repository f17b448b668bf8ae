package it.hype.app.mvp.model.dashboard

import it.hype.app.components.dls.CardInfo

/**
 * Card list section at index 1, the lowest shown, so it sorts first.
 */
data class ListPrettyCardInfo(
    val listCardInfo: List<CardInfo>,
    override val loading: Boolean = false,
): DashboardSection(index = 1), LoaderSection
