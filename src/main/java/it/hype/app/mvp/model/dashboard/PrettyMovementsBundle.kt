/*
 * Dashboard section of movement cells, with a loading flag that defaults to false.
 */
package it.hype.app.mvp.model.dashboard

import it.hype.app.mvp.dashboard.PrettyCell

data class PrettyMovementsBundle(val bundle: List<PrettyCell>, override val loading: Boolean = false) : DashboardSection(5), LoaderSection
