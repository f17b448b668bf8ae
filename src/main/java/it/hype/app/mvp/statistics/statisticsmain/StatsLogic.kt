/*
 * Loads the user's statistic months and one month's totals through HypeDataManager, and stores a
 * list of movements locally. getMonthList builds one PrettyMonthData per formal date with
 * placeholder totals; getMonthStast later takes one of those items and returns a copy with
 * formatted sums plus the raw StatsBundle. Both fetches are deferred, run on the io scheduler and
 * deliver on the Android main thread, while save is deferred with no schedulers. Month labels come
 * from the shared UTC formatter and calendar.
 */
package it.hype.app.mvp.statistics.statisticsmain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.statistics.PrettyMonthData
import it.hype.app.mvp.model.statistics.PrettyStatsBundle
import it.hype.core.generics.DateUtil
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.movement.Movement
import it.hype.core.model.vo.movement.MovementBean
import it.hype.core.model.vo.statistics.FormalDate
import it.hype.core.model.vo.statistics.StatsBundle
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Both df and calendar are shared by every call in this class that uses them, including the calls
 * that run on io scheduler threads.
 */
class StatsLogic {
    /**
     * UTC is used by the formatter, the shared calendar and the current-month check in
     * getMonthStast, so labels and month keys agree.
     */
    private val tz by lazy { TimeZone.getTimeZone("UTC") }
    private val df by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", hypeLocale).apply {
            timeZone = tz
        }
    }

    private val calendar by lazy { Calendar.getInstance(TimeZone.getTimeZone("UTC")) }


    /**
     * Labels a month from its start timestamp; if parsing throws, it falls back to the yyyyMM
     * value, where a value ending in 03 gives month index 2 and the first four characters become
     * the year.
     */
    private fun getFormattedDate(start: String?, yearmounth: String?): String {
        return try {
            // A null start becomes an empty string, which the formatter rejects with a
            // ParseException, sending the call to the fallback.
            calendar.time = df.parse(start ?: "") ?: Date()

            "${DateUtil.getMonthString(calendar.get(Calendar.MONTH))} ${calendar.get(Calendar.YEAR)}"

        } catch (e: ParseException) {
            // fall back to the "yyyyMM" value when the start date is missing or unparseable
            val year = yearmounth?.substring(0, 4)
            val month = (yearmounth?.substring(4)?.toInt() ?: 0) - 1
            "${DateUtil.getMonthString(month)} $year"

        }
    }

    fun getMonthList(): Observable<List<PrettyMonthData>> {
        return Observable.defer {
            // first get all the dates
            val result = HypeDataManager.get("/user/formal-date", FormalDate::class.java)
            if (result.exception != null) {
                Observable.error(result.exception)
            } else {
                // The list is emitted in the reverse of the server's order, and the totals stay as
                // placeholders until getMonthStast fills them for a chosen month.
                Observable.just(
                    result.resultList?.filterNotNull()?.map {
                        PrettyMonthData(
                            monthAndYear = getFormattedDate(it.startDate,it.yearmounth),
                            outcomes = "-- €",
                            incomes = "-- €",
                            yearmounth = it.yearmounth,
                            startDate = it.startDate,
                            closureDate = it.endDate
                        )
                    }!!.reversed()
                )
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun getMonthStast(month: PrettyMonthData): Observable<PrettyStatsBundle> {
        return Observable.defer {
            val result =
                HypeDataManager.get(
                    "/user/stat/${month.yearmounth}",
                    StatsBundle::class.java
                ) {
                    // This lambda is handed to HypeDataManager as a predicate that is true only
                    // when the requested month is not the current UTC month. Its calendar is a
                    // fresh local one, so the shared field is untouched. For month 3, the number
                    // becomes "3", is padded to "03" and is appended to the year.
                    val calendar = Calendar.getInstance(tz)
                    val currentMonth = (calendar.get(Calendar.MONTH) + 1).toString()
                    val currentYearmountth = "${calendar.get(Calendar.YEAR)}${
                        if (currentMonth.length == 1) {
                            "0$currentMonth"
                        } else {
                            currentMonth
                        }
                    }"
                    currentYearmountth != month.yearmounth
                }

            if (result.exception != null) {
                Observable.error(result.exception)
            } else {
                // Missing totals are summed as "0", and the month is copied so the item in the
                // list keeps its placeholders.
                Observable.just(
                    PrettyStatsBundle(
                        month.copy(
                            outcomes = getSum(
                                result.result?.outcomesResume?.totalAmount?.toString() ?: "0",
                                hypeLocale
                            ),
                            incomes = getSum(
                                result.result?.incomesResume?.totalAmount?.toString() ?: "0",
                                hypeLocale
                            )
                        ), result.result!!
                    )
                )
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun save(list: List<Movement>?): Observable<Boolean> {
        // With no subscribeOn, the write runs on the thread that subscribes; a null list throws
        // inside the try and is emitted as an error.
        return Observable.defer {
            try {
                HypeDataManager.save(
                    "stats_movement",
                    Bundle(
                        resultList = list!!.map {
                            MovementBean(it)
                        }),
                    MovementBean::class.java
                )

                Observable.just(true)
            } catch (e: Exception) {
                Observable.error(e)
            }
        }
    }
}
