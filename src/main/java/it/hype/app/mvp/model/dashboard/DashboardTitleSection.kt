package it.hype.app.mvp.model.dashboard

/**
 * Title row whose index follows its type, e.g. MOVEMENTS gets 4, after index 3.
 */
data class DashboardTitleSection(val type: DashboardTitleSectionType): DashboardSection(
    index =  when(type) {
        DashboardTitleSectionType.BADGES_BALANCE -> 2
        DashboardTitleSectionType.MOVEMENTS -> 4
        DashboardTitleSectionType.HYPERS -> 8
    },
)
