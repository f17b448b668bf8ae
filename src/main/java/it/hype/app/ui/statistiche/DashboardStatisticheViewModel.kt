package it.hype.app.ui.statistiche

import it.hype.core.model.vo.statistics.DashboardBean

/**
 * Top-level, so one value shared process-wide; null until assigned.
 */
var cachedDashBean: DashboardBean? = null
