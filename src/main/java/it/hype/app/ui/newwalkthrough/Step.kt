/*
 * Holds one walkthrough page's mode, text colour, optional texts, backgrounds and calls to action,
 * parcelable for Bundles.
 */
package it.hype.app.ui.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Step(
    val mode: Mode,
    val textColor: Color,
    val title: String?,
    val description: String?,
    val background: List<Background>,
    val cta: List<Cta>
) : Parcelable
