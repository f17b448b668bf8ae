/*
 * Parcelable holder for a result screen's outcome type, title, body and button texts, plus a logo
 * flag, passed as a navigation argument.
 */
package it.hype.app.mvp.evrovex

import android.os.Parcelable
import it.hype.app.util.ResultType
import kotlinx.parcelize.Parcelize

@Parcelize
data class EvrovexResultBundle(
    val type: ResultType,
    val titleText: String,
    val bodyText: String,
    val buttonText: String,
    val showLogo:Boolean = false
) : Parcelable
