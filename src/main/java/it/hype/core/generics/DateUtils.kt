/*
 * Converts dates into DateBean values that hold a yyyy-MM-dd string, a long Italian form with the
 * month spelled out, and the Date itself. A general converter between two patterns is also
 * provided.
 */
package it.hype.core.generics

import it.hype.core.model.vo.bonifico.DateBean
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

fun String.toDateBean(): DateBean {
    val sdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
    val otherSdf: DateFormat = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
    val date = DateUtil.getDateFromString(this, "yyyy-MM-dd")
    return DateBean(otherSdf.format(date), sdf.format(date), date)
}

fun String.toDateWithNewPattern(fromPattern: String = "yyyy-MM-dd", toPattern: String = "dd/MM/yyyy"): String {
    val sdf = SimpleDateFormat(fromPattern, hypeLocale)
    val otherSdf: DateFormat = SimpleDateFormat(toPattern, hypeLocale)
    // A string that does not match fromPattern gives an empty result instead of an exception.
    val date = runCatching { sdf.parse(this) }.getOrNull()
    return if (date != null) {
        otherSdf.format(date)
    } else {
        ""
    }
}

fun Calendar.toDateBean(): DateBean {
    val sdf = SimpleDateFormat("dd MMMM yyyy", hypeLocale)
    val dateForCookie = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
    return DateBean(dateForCookie.format(this.time), sdf.format(this.time), this.time)
}
