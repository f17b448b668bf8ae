/*
 * Holds one date as a raw string, a display string and a Date.
 */
package it.hype.core.model.vo.bonifico

import java.util.Date

data class DateBean(
    var date: String? = null,
    var prettyDate: String? = null,
    var dateDate: Date? = null
)
