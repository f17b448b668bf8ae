/*
 * Gson-mapped holder of a date string that is converted to java.util.Date only when asked.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

import it.hype.core.generics.getHypeLocale

import java.text.SimpleDateFormat
import java.util.Date

data class CheckDateBean (
    @SerializedName("date") val date: String? = null
) {
    /**
     * A null date gives null; otherwise the text is parsed with a new yyyy-MM-dd formatter on each
     * call, and ParseException is thrown when its start does not match.
     */
    fun toDate(): Date? = date?.let { SimpleDateFormat("yyyy-MM-dd", getHypeLocale()).parse(it) }
}
