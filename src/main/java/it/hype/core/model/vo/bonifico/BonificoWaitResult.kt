/*
 * Parcelable BonificoResult for the waiting state, described as "resultWait" by default.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BonificoWaitResult(override val description: String = "resultWait")
    : BonificoResult(description), Parcelable
