/*
 * Holds a price sampled at an epoch-millisecond timestamp, and formats such timestamps as chart
 * labels whose detail follows the selected time period.
 */
package it.hype.evrovex

import java.text.SimpleDateFormat
import java.util.Locale

class BitcoinValuePoint(val price: Double, val timeStamp: Long) {
    companion object {
        private val sdfInDayMonth = SimpleDateFormat("dd/MM", Locale.ITALY)
        private val sdfInDayMonthYear = SimpleDateFormat("MM/yyyy", Locale.ITALY)
        private val sdfInHour = SimpleDateFormat("HH:mm", Locale.ITALY)
        private val extended = SimpleDateFormat("dd-MMM-yyyy, HH:mm", Locale.ITALY)

        /**
         * The extended flag wins over the period. H24 gives hour and minute, Y1 and Y3 give month
         * and year, and any other period gives day and month, all in the Italian locale.
         */
        fun timeStampToString(timeStamp: Long, timePeriod: EnumTimePeriod = EnumTimePeriod.H24, isExtended: Boolean = false): String {
            return if(isExtended) {
                extended.format(timeStamp)
            } else {
                if(timePeriod == EnumTimePeriod.H24) {
                    sdfInHour.format(timeStamp)
                } else if(timePeriod == EnumTimePeriod.Y1 || timePeriod == EnumTimePeriod.Y3) {
                    sdfInDayMonthYear.format(timeStamp)
                } else {
                    sdfInDayMonth.format(timeStamp)
                }
            }
        }
    }
}
