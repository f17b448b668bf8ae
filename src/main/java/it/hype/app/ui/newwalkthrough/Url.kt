/*
 * Wraps one URL string as Parcelable so it can travel in Bundles.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Url(val url: String) : Parcelable
