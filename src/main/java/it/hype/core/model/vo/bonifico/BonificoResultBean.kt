/*
 * Parcelable result pairing a message with a raw code.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonificoResultBean(
    val msg: String? = null,
    val code: String? = null
) : Parcelable {
    /**
     * Recomputed on each read; null when code is null or unknown.
     */
    val resultCode: BonificoResultCode?
        get() = BonificoResultCode(code)
}
