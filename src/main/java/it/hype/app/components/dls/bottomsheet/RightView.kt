/*
 * Describes a row's trailing slot: a required HypeRow.Type plus an optional resource, drawable or
 * amount text.
 */
package it.hype.app.components.dls.bottomsheet

import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.components.dls.HypeRow

@StabilityInferred(parameters = 0)
data class RightView(
    val type: HypeRow.Type,
    val resource: Int? = null,
    val drawable: Drawable? = null,
    val amount: String? = null
)
