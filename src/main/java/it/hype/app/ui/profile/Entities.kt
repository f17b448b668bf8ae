/*
 * Maps a personal document DTO to a DocumentEntity, turning missing text into empty strings and
 * reformatting dates, then builds a localized line saying whether the document expires or has
 * expired.
 */
package it.hype.app.ui.profile

import android.content.Context
import it.hype.app.R
import it.hype.core.generics.DateUtil
import it.hype.core.model.vo.profile.PersonalDocumentDto
import java.util.Date

// Falls back to an empty string when the date cannot be parsed
private fun String?.dateInItalianPattern() =
    runCatching {
        DateUtil.formatToItalianPattern(this, "yyyy-MM-dd")
    }.getOrDefault("")

/**
 * The raw expiry date is kept next to the formatted one because toPrettyInfo parses it again to
 * compare it with the current time.
 */
fun PersonalDocumentDto.toEntity() =
    DocumentEntity(
        documentType = documentType ?: "",
        documentTypeId = documentTypeId,
        documentNumber = documentNumber ?: "",
        issuePlace = issuePlace ?: "",
        emissionDate = emissionDate.dateInItalianPattern(),
        expiringDate = expiringDate.dateInItalianPattern(),
        rawExpiringDate = expiringDate,
    )

fun DocumentEntity.toPrettyInfo(context: Context): String {
    val docExpiringDate =
        DateUtil.getDateFromString(
            rawExpiringDate,
            "yyyy-MM-dd",
        )
    val pattern =
        DateUtil.formatToItalianPattern(
            rawExpiringDate,
            "yyyy-MM-dd",
        )

    // A date strictly after now selects doc_expires, anything else selects doc_expired; both
    // strings receive the document number and the formatted date.
    val string =
        context.getString(
            if (docExpiringDate.after(Date())) {
                R.string.doc_expires
            } else {
                R.string.doc_expired
            },
            documentNumber,
            pattern,
        )
    return string
}
