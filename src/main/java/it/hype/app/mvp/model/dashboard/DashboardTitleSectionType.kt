package it.hype.app.mvp.model.dashboard

/**
 * Kinds of title row; each needs an index in DashboardTitleSection.
 */
enum class DashboardTitleSectionType {
    BADGES_BALANCE,
    MOVEMENTS,
    HYPERS
}
