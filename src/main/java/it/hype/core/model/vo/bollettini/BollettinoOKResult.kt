/*
 * A Parcelable BollettinoResult subclass whose pastPayment defaults to false and description to
 * null.
 */
package it.hype.core.model.vo.bollettini

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BollettinoOKResult (
    val pastPayment: Boolean = false,
    val description: String? = null,
) : BollettinoResult(), Parcelable
