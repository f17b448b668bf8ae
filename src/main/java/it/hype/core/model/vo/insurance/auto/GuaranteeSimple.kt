package it.hype.core.model.vo.insurance.auto

import android.graphics.drawable.Drawable

/**
 * A coverage as the recap and the detail show it: its icon and its title.
 */
data class GuaranteeSimple(
    val image: Drawable,
    val title: String
)
