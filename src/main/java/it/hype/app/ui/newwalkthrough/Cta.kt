/*
 * Parcelable call-to-action label with optional background and text colours.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Cta(
    val ctaText: String,
    val backgroundColor: Color?,
    val textColor: Color?,
) : Parcelable
