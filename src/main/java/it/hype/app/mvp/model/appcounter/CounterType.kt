/*
 * Lists the counter kinds, each tied to a string resource, and maps a raw type string back to one
 * of them.
 */
package it.hype.app.mvp.model.appcounter

import android.content.Context

import androidx.annotation.StringRes

import it.hype.app.R

enum class CounterType(@StringRes private val description: Int) {
    DNR(R.string.dnr_description),
    DW(R.string.dw_description),
    DR(R.string.dr_description)
    ;

    fun getDescription(context: Context): String = context.getString(description)

    companion object {
        // The match is exact and case-sensitive on the constant name, so null, "dw" or any unknown
        // string returns null.
        fun convert(value: String?): CounterType? = values().firstOrNull { it.name == value }
    }
}
