/*
 * Fetches statistics from StatisticheService on the IO dispatcher and wraps each outcome for
 * callers: chart data in a Resource, dashboard data and totals in a HypeResponse. The chart and
 * dashboard methods call the network every time. getTotalStats first builds query parameters from
 * whichever date inputs are present, then returns a body stored in statsTotalMap if that key was
 * fetched before. The map is state shared by all calls on one instance, and this class never
 * clears it.
 */
package it.hype.core.repository.statistiche

import it.hype.core.api.statistiche.StatisticheService
import it.hype.core.model.network.Resource
import it.hype.core.model.util.formatDate
import it.hype.core.model.util.getMonthDayRange
import it.hype.core.model.util.parseDate
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.movement.BodyRequestTransasction
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.model.vo.statistics.ChartBundle
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Date

class StatisticheRepo :
    KoinComponent,
    IStatisticheRepo {

    /**
     * Koin resolves the service lazily, on its first use inside one of the methods.
     */
    private val service: StatisticheService by inject()

    override suspend fun getChartData(
        groupBy: String,
        year: Int,
        monthNumber: Int,
        titolariList: List<Int>
    ): Resource<ChartDataSet> {
        return withContext(Dispatchers.IO) {
            val bean = ChartBundle(year, titolariList.toList(), groupBy, monthNumber)
            val response = service.getChartData(bean)

            // A successful response can still carry a null body, which is passed on as the success
            // data. On failure, the error text is the raw error body, or null if there is none.
            if (response.isSuccessful) {
                return@withContext Resource.success(response.body())
            } else {
                return@withContext Resource.error(response.errorBody()?.string())
            }
        }
    }

    override suspend fun getData(): HypeResponse<DashboardBean> {
        return withContext(Dispatchers.IO) {
            val response = service.getOverviewStats()

            if (response.isSuccessful) {
                // A successful response with no body throws here instead of returning an error
                // HypeResponse.
                return@withContext HypeResponse(data = response.body()!!, error = null)
            } else {
                // The error has no message or status code, so callers only learn that the request
                // failed.
                return@withContext HypeResponse(data = null, error = RuntimeException())
            }
        }
    }

    override suspend fun getDataDetail(titolareId: String?): HypeResponse<DashboardBean> {
        return withContext(Dispatchers.IO) {
            // A null id is sent to the service as an empty string.
            val response = service.getOverviewStatsForBank(titolareId ?: "")

            if (response.isSuccessful) {
                return@withContext HypeResponse(data = response.body()!!, error = null)
            } else {
                return@withContext HypeResponse(data = null, error = RuntimeException())
            }

        }
    }

    // Totals are cached by the requested date range, type and hype flag
    internal val statsTotalMap = mutableMapOf<String, TotalStatsBundle>()
    override suspend fun getTotalStats(
        fromDate: String?,
        toDate: String?,
        type: TransactionType?,
        includeHype: Boolean?,
        bodyRequest: BodyRequestTransasction?,
        date: Date?,
        dateFormatted: String?,
        dateFormat: String?
    ): HypeResponse<TotalStatsBundle?> {

        return withContext(Dispatchers.IO) {

            val queries = mutableMapOf<String, String>()

            // The branches are tried in order. For example, with fromDate set but toDate null and
            // no bodyRequest, both explicit dates are ignored and the date branch runs. A non-null
            // bodyRequest wins over date even if it holds no dates.
            if (fromDate != null && toDate != null) {
                queries["fromDate"] = fromDate
                queries["toDate"] = toDate
            } else if (bodyRequest != null) {
                bodyRequest.fromDate?.let { queries["fromDate"] = it }
                bodyRequest.toDate?.let { queries["toDate"] = it }
            } else {
                date?.let {
                    // The first and second values of the pair from getMonthDayRange become
                    // fromDate and toDate, each formatted by formatDate.
                    val dateRange = it.getMonthDayRange()
                    queries["fromDate"] = formatDate(dateRange.first)
                    queries["toDate"] = formatDate(dateRange.second)
                } ?: dateFormatted?.let {
                    // dateFormatted is used only when dateFormat is also given. Otherwise no dates
                    // are sent.
                    dateFormat?.let { format ->
                        val dateApi = it.parseDate(format)
                        val dateRange = dateApi.getMonthDayRange()
                        queries["fromDate"] = formatDate(dateRange.first)
                        queries["toDate"] = formatDate(dateRange.second)
                    }
                }
            }

            // A null type is sent as OUTCOME, so a null type and an explicit OUTCOME share one
            // cache entry.
            queries["type"] = type?.toString() ?: TransactionType.OUTCOME.toString()

            includeHype?.let {
                queries["hype"] = it.toString()
            }

            // This default is returned when the call completes without an exception but with an
            // unsuccessful status.
            var response = HypeResponse<TotalStatsBundle?>(data = null, error = RuntimeException())

            // The key is the two dates, the type and the hype flag. A missing
            // date or hype flag appears in the key as the text "null".
            val key = queries["fromDate"] + queries["toDate"] + queries["type"] + queries["hype"]
            if (!statsTotalMap.containsKey(key)) {
                // runCatching turns a thrown network failure into a result instead of letting it
                // leave the coroutine.
                val count = runCatching {
                    return@runCatching service.getTotal(queries)
                }

                val total = count.getOrNull()
                if (total?.isSuccessful == true) {
                    // Only successful bodies are stored, so a failed request is tried again on the
                    // next call with the same key.
                    statsTotalMap[key] = total.body()!!

                    response = HypeResponse(data = statsTotalMap[key], error = null)
                }

                // A thrown exception replaces the default error with the real cause.
                count.exceptionOrNull()?.let {
                    response = HypeResponse(data = null, error = it)
                }
            } else {
                // A cache hit returns the stored body without any network call.
                response = HypeResponse(data = statsTotalMap[key], error = null)
            }
            return@withContext response
        }
    }
}
