package it.hype.app.ui.dashboard

import android.content.res.Resources
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kotlin.math.roundToInt

/** Corner roundness of the dashboard's clipped images, in percent of the shorter side. */
enum class BorderRoundness(val percent: Int) {
    NONE(0),
}

/** Clips the content to a rectangle with the given corner roundness. */
fun Modifier.clipWithRoundedCorner(roundness: BorderRoundness): Modifier = clip(RoundedCornerShape(roundness.percent))

/** This many dp in pixels, at the screen's density. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).roundToInt()
