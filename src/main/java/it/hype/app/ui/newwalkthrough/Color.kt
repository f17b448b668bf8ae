/*
 * Parcelable wrapper around a colour's hex string, built from ColorDto.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Color(
    val hex: String,
) : Parcelable
