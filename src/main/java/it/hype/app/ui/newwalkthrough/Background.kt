/*
 * Parcelable holder of one background's small, medium and large images.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Background(
    val smallImage: Url,
    val mediumImage: Url,
    val largeImage: Url,
) : Parcelable
