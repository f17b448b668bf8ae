/*
 * Bundles an amount and a variance, both strings, with the ChartEntry points of one chart, as a
 * Parcelable.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChartEntriesAndVariance(
    val amount: String,
    val variance: String,
    val entries: List<ChartEntry>,
) : Parcelable
