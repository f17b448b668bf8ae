/*
 * Builds the dashboard's monthly spending badge, fetching statistics only when no prefetched
 * result was supplied. The month to query comes from the formal-date endpoint, or from the device
 * calendar when that yields nothing. The stats request is then made with CurrentStatsPredicate as
 * its meta condition. Either path ends in a single BALANCE badge, with placeholder values when the
 * stats carry an exception.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Observable
import io.reactivex.ObservableSource
import it.hype.app.R
import it.hype.app.mvp.model.dashboard.BadgeType
import it.hype.app.mvp.model.dashboard.PrettyBadge
import it.hype.core.generics.DateUtil
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.statistics.FormalDate
import it.hype.core.model.vo.statistics.StatsBundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Callable

class CurrentStatsCallable(
    private val statsResult: Result<StatsBundle>?,
    private val logic: DashboardLogic,
    private val ecommerceCustomerEnabled: Boolean
) : Callable<ObservableSource<out PrettyBadge>> {

    override fun call(): ObservableSource<out PrettyBadge> {

        // Device time zone, so the fallback month and the label month match the user's local month.
        val currentCalendar =
            Calendar.getInstance(TimeZone.getDefault())

        val statsBundle =
            statsResult ?:
            run {
                // Calendar.MONTH is zero based, so one is added: when MONTH is 2 this yields "3".
                val currentMonth = (currentCalendar.get(Calendar.MONTH) + 1).toString()
                // Takes the first formal date's yearmounth. A null list, an empty list or a null
                // field falls back to the device calendar.
                val yearMonth = HypeDataManager.get(
                        link = "/user/formal-date",
                        cls = FormalDate::class.java
                    ).resultList?.firstOrNull()?.yearmounth ?: run {
                        // Pads to two digits so the key reads as four-digit year then month; for
                        // example, "3" becomes "03".
                        val correctMonth =
                            if (currentMonth.length == 1)
                                "0$currentMonth"
                            else
                                currentMonth
                        "${currentCalendar.get(Calendar.YEAR)}$correctMonth"
                    }

                HypeDataManager.get(
                    link = "/user/stat/$yearMonth",
                    cls = StatsBundle::class.java,
                    metaCondition = CurrentStatsPredicate(ecommerceCustomerEnabled)
                )
            }

        // On an exception the error is logged, and dashes replace the amount and the bottom label.
        // The month label is kept so the badge still renders.
        statsBundle.exception?.let { exception ->
            Timber.e(exception)
            return Observable.just(PrettyBadge(
                type = BadgeType.BALANCE,
                topLabel = logic.context.getString(
                    R.string.a_m_hai_speso,
                    DateUtil.getMonthString(currentCalendar.get(Calendar.MONTH))
                ),
                bigLabel = "-- €",
                bottomLabel = "--"
            ))
        }

        // A missing result or total falls back to "0", which getSum formats with hypeLocale. The
        // label always uses the device month, not the queried yearMonth, so the two differ when
        // the formal date names another month.
        statsBundle.result.let { result ->
            return Observable.just(PrettyBadge(
                type = BadgeType.BALANCE,
                topLabel = logic.context.getString(
                    R.string.a_m_hai_speso,
                    DateUtil.getMonthString(currentCalendar.get(Calendar.MONTH))
                ),
                bigLabel =
                    getSum(result?.outcomesResume?.totalAmount?.toString() ?: "0", hypeLocale),
                bottomLabel = logic.context.getString(R.string.vedi_tutte_le_statistiche)
            ))
        }
    }
}
