/*
 * Describes a row's leading slot: an image given as a drawable, resource or url, an optional
 * background and a check flag, all null by default.
 */
package it.hype.app.components.dls.bottomsheet

import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LeftView(
    val drawable: Drawable? = null,
    val resource: Int? = null,
    val background: Int? = null,
    val backgroundDrawable: Drawable? = null,
    val url: String? = null,
    val isCheckVisible: Boolean? = null
)
