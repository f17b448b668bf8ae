/*
 * Derives a display title and an epoch-millisecond time from movement and timestamp data.
 */
package it.hype.core.model.vo.dashboard

import it.hype.core.generics.capitalize
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.movement.MovementElement
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * With a name and a non-empty surname, gives the capitalized name plus the surname initial and a
 * dot; otherwise gives the lowercased reference, which may be null.
 */
internal fun formatTitle(element: MovementElement) =
    if (element.additionalInfo?.name != null && !element.additionalInfo?.surName.isNullOrEmpty()) {
        "${element.additionalInfo?.name?.lowercase(hypeLocale)?.capitalize()} ${element.additionalInfo?.surName?.first()}."
    } else {
        element.additionalInfo?.reference?.lowercase(hypeLocale)
    }

internal fun getDateTime(createdAtTimestamp: String?): Long {
    if (createdAtTimestamp == null) return 0
    try {
        // The quoted 'Z' is matched as literal text, so parsing uses the default time zone; null
        // or unparseable input returns 0.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", hypeLocale)
        val date = simpleDateFormat.parse(createdAtTimestamp)
        return date?.time ?: 0
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return 0
}
