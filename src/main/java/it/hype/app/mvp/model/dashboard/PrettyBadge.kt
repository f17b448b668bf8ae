/*
 * Holds badge display data; activeBadges and showBadge both default to true.
 */
package it.hype.app.mvp.model.dashboard

data class PrettyBadge(val badgeType : BadgeType, val subtitle : String, val prettyAmount: String, val actionString : String,
    val activeBadges : Boolean = true, val showBadge : Boolean = true)
