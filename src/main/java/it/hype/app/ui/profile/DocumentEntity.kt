/*
 * Parcelable record of an identity document, with its dates held as display strings plus the raw
 * expiry date.
 */
package it.hype.app.ui.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentEntity(
    val documentType: String,
    val documentTypeId: Int,
    val documentNumber: String,
    val issuePlace: String,
    val emissionDate: String,
    val expiringDate: String,
    val rawExpiringDate: String?,
) : Parcelable
