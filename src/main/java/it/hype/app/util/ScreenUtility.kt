/*
 * Computes an activity's usable screen width in pixels, choosing the route by API level: from
 * Android 11 it subtracts the left and right system bar insets from the current window bounds,
 * while earlier versions read the default display's width.
 */
package it.hype.app.util

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

/**
 * Calculate the effective device screen width, ignoring systembars
 */
fun Activity.screenEffectiveWidth(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) this.screenEffectiveWidthApiOverOrEqual30()
    else this.screenEffectiveWidthApiUnder30()
}

@TargetApi(Build.VERSION_CODES.R)
private fun Activity.screenEffectiveWidthApiOverOrEqual30(): Int {
    val currentWindowMetrics = this.windowManager?.currentWindowMetrics
    val (left, right) = currentWindowMetrics?.windowInsets
        ?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        ?.let { it.left to it.right }
        ?: (0 to 0)
    // Missing window metrics count as 0; for example, bounds of 1080 with insets of 0 and 126 give
    // 954.
    return (currentWindowMetrics?.bounds?.width() ?: 0) - left - right
}

private fun Activity.screenEffectiveWidthApiUnder30(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)

    return metrics.widthPixels
}
