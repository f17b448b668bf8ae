/*
 * Dashboard section listing contacts, with a loading flag that defaults to false.
 */
package it.hype.app.mvp.model.dashboard

import it.hype.core.model.vo.p2p.SuperContact

data class PrettyHyperList(val listHyper: List<SuperContact>, override val loading: Boolean = false) : DashboardSection(9), LoaderSection
