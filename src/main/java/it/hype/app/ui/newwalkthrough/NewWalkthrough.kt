/*
 * A Parcelable walkthrough with a title and an ordered list of steps, so it can travel inside
 * Bundles.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewWalkthrough(val title: String, val steps: List<Step>) : Parcelable
