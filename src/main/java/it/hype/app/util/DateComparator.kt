/*
 * Wraps a timestamp so that equality and hashing follow the section title DateUtil produces for
 * it, which makes dates with the same title equal.
 */
package it.hype.app.util

import android.content.Context
import it.hype.core.generics.DateUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DateComparator(val date: Long) : KoinComponent {

    private val context by inject<Context>()

    override fun equals(other: Any?): Boolean {
        // A raw Long is compared by the hash of its own section title.
        return if (other is Long) {
            DateUtil.getTitleSectionDate(other, context).hashCode() == hashCode()
        } else other is DateComparator && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return DateUtil.getTitleSectionDate(date, context).hashCode()
    }
}
