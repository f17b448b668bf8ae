/*
 * Shows an optional date as text, formatted with a pattern read from the layout XML or
 * "dd/MM/yyyy" when none is given. The formatter is built lazily, so the pattern must be set
 * before the first date is formatted.
 */
package it.hype.app.components.views.hypetextfield

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import it.hype.app.R
import it.hype.app.util.getColorFromAttr
import it.hype.core.generics.hypeLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@StabilityInferred(parameters = 0)
class DateHypeInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HypeOutputField(context, attrs, defStyleAttr) {

    var date: Date? = null
        set(value) {
            field = value
            // A null date leaves the text already shown in place.
            if (value != null) text = parseDate(value)
        }

    private var datapattern: String? = null


    /**
     * Captures datapattern when first used; later changes to datapattern are not picked up.
     */
    private val simpleFormatter: SimpleDateFormat by lazy { SimpleDateFormat(datapattern, hypeLocale) }


    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DateHypeInputField)
            // A missing attribute gives null here, which setDatapattern replaces with the default
            // pattern.
            a.getString(R.styleable.DateHypeInputField_datePattern).let { setDatapattern(it) }
            a.getString(R.styleable.DateHypeInputField_hint).let { hint = it }
            textTV?.setHintTextColor(getColorFromAttr(R.attr.stoneLightText, context))
            a.recycle()
        }
    }

    private fun parseDate(date: Date?): String? {
        return try {
            if (date != null) simpleFormatter.format(date) else null
        } catch (e: Exception) {
            null
        }
    }

    private fun setDatapattern(datapattern: String?) {
        this.datapattern = datapattern ?: "dd/MM/yyyy"
    }

    fun disable(b: Boolean) {
        // Passing true greys the text and false restores black. It only changes colour, not
        // whether the field takes input.
        val attr = if (b) R.attr.stoneLightestText else R.attr.blackText
        textTV?.setTextColor(getColorFromAttr(attr, context))
    }

    fun getCalendar(): Calendar? {
        return date?.let {
            // Returns a new default-zone Calendar at the stored instant, or null when no date is
            // set.
            Calendar.getInstance().apply { time = it }
        }
    }
}
