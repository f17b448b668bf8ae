package it.hype.app.mvp.model.dashboard

/**
 * Fixed index 99 sorts this after every other section shown; bonus stays mutable.
 */
data class InitialDashboardSection(var bonus:Int? = null): DashboardSection(index = 99)
