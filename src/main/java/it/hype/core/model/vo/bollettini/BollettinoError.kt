/*
 * Carries an optional status and motivation pair, both null unless supplied.
 */
package it.hype.core.model.vo.bollettini

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BollettinoError (
    val status: String? = null,
    val motivation: String? = null,
) : Parcelable
