package it.hype.app.mvp.model.dashboard

data class ListaPrettyBadges(val badge: List<PrettyBadge>, override val loading: Boolean = false) : DashboardSection(index = 3), LoaderSection {
    /**
     * Equality compares only badge lists; loading and index are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if(other is ListaPrettyBadges)  {
            return badge == other.badge
        }
        return false
    }
    override fun hashCode() = super.hashCode() * 31 + badge.hashCode()
}
