/*
 * Display data for one badge: an optional drawable, a title, a counter kept as text and its
 * MgmBadgeType.
 */
package it.hype.app.mvp.model.membergetmember

import android.graphics.drawable.Drawable

@Deprecated(message = "Replaced by new Loyalty")
data class MgmBadge constructor(
        val image: Drawable?,
        val title: String,
        val counter: String,
        val badgeType: MgmBadgeType
)
