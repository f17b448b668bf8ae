/*
 * Chart time ranges, each giving a start-to-now millisecond window, a spacing between sample
 * points and a toString label.
 */
package it.hype.evrovex

import java.util.Calendar
import java.util.concurrent.TimeUnit

enum class EnumTimePeriod(private val period: String) {
    H24("24 h"), D7("7 gg"), M1("1 mese"), M6("6 mesi"), Y1("1 anno"), Y3("3 anni");

    /**
     * Moves the current time back by the period to get the start; Calendar clamps month ends, so
     * M1 on 31 March starts on February's last day.
     */
    fun periodInMillisPair(): Pair<Long, Long> {
        val calendar: Calendar = Calendar.getInstance()
        when (this) {
            H24 -> {
                calendar.add(Calendar.DAY_OF_MONTH, -1)
            }
            D7 -> {
                calendar.add(Calendar.DAY_OF_MONTH, -7)
            }
            M1 -> {
                calendar.add(Calendar.MONTH, -1)
            }
            M6 -> {
                calendar.add(Calendar.MONTH, -6)
            }
            Y1 -> {
                calendar.add(Calendar.YEAR, -1)
            }
            Y3 -> {
                calendar.add(Calendar.YEAR, -3)
            }
        }
        // The end comes from a second Calendar read afterward, so the window always spans at least
        // the full period.
        return Pair(calendar.timeInMillis, Calendar.getInstance().timeInMillis)
    }

    /**
     * H24 at 15 minutes gives 96 slots per window, and D7 hourly gives 168.
     */
    fun getSeparationInterval(): Long {
        return when (this) {
            H24 -> {
                TimeUnit.MINUTES.toMillis(15)
            }
            D7 -> {
                TimeUnit.HOURS.toMillis(1)
            }
            M1, M6, Y1 -> {
                TimeUnit.DAYS.toMillis(1)
            }
            Y3 -> {
                TimeUnit.DAYS.toMillis(7)
            }
        }
    }

    override fun toString(): String {
        return period
    }
}
