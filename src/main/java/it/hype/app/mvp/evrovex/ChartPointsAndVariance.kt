/*
 * Holds chart entries with their absolute and relative variance as text.
 */
package it.hype.app.mvp.evrovex

import com.github.mikephil.charting.data.Entry

data class ChartPointsAndVariance(
    val variance: String,
    val relativeVariance: String,
    val entries: List<Entry>
)
