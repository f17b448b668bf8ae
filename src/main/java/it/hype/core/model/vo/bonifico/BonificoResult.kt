/*
 * Open Parcelable base result carrying one description; subclasses may override it.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class BonificoResult(open val description: String = "result") : Parcelable
