/*
 * Display-ready badge; its blur flag can change and starts off.
 */
package it.hype.core.model.vo.dashboard

data class PrettyBadge(
    val badgeType: BadgeType,
    val title: String,
    val prettyAmount: String,
    var activeBlurEffect: Boolean = false
)
