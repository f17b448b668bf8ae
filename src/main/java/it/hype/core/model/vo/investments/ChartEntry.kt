/*
 * One chart point as float x and y values, Parcelable so it can be passed between Android
 * components.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChartEntry(
    val x: Float,
    val y: Float
) : Parcelable
