/*
 * Runs each statistics service call on the IO dispatcher and turns its outcome into a HypeResponse
 * or Resource instead of letting network errors escape. getData, getDataDetail and getChartData
 * turn caught exceptions into error responses with an empty JSON body, so one success check picks
 * the result. getBankAccountBalance uses runCatching and reports either the thrown exception or a
 * generic error when the response carries an error body. getTotalStats keeps successful bodies in
 * a map shared by all calls on this instance and returns null on any failure.
 */
package it.hype.core.repository.statistiche

import it.hype.core.api.statistiche.StatisticsService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.model.vo.statistics.BankAccountBalance
import it.hype.core.model.vo.statistics.ChartBundle
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class StatisticsRepositoryImpl(
    private val service: StatisticsService
    ) : StatisticsRepository {

    /**
     * Cache for getTotalStats, keyed by the joined keys and reload flag. Entries are only added here, never
     * removed, so they last as long as this repository.
     */
    private val statsTotalMap = LinkedHashMap<String, TotalStatsBundle>()

    override suspend fun getData(): HypeResponse<DashboardBean> {
        return withContext(Dispatchers.IO) {
            // 800 marks an unknown host, 801 any other failure
            val res =
                    try {
                        service.getOverviewStats()
                    } catch (e: UnknownHostException) {
                        Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
                    } catch (e: Throwable) {
                        Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
                    }
            if (res.isSuccessful) {
                HypeResponse(data = res.body()!!)
            } else {
                // The error is a bare RuntimeException, so the caller cannot tell an 800, an 801
                // or a server status apart.
                HypeResponse(error = java.lang.RuntimeException())
            }
        }
    }

    override suspend fun getDataDetail(bankId: String?): HypeResponse<DashboardBean> {
        return withContext(Dispatchers.IO) {
            val res =
                    try {
                        // A null bankId is sent to the service as an empty string.
                        service.getOverviewStatsForBank(bankId ?: "")
                    } catch (e: UnknownHostException) {
                        Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
                    } catch (e: Throwable) {
                        Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
                    }

            if (res.isSuccessful) HypeResponse(data = res.body()!!)
            else HypeResponse(error = java.lang.RuntimeException())
        }
    }

    override suspend fun getBankAccountBalance(
        accountId: String,
        bankProfileId: String
    ): HypeResponse<List<BankAccountBalance>> {
        return withContext(Dispatchers.IO) {
            // The query map holds only bankProfileId, and any Throwable from the call ends up in
            // balancePair instead of being thrown.
            val balancePair = runCatching {
                val queries = mapOf("bankProfileId" to bankProfileId)
                service.getBalanceOfBankAccount(accountId, queries)
            }
            // Traced cases: a thrown exception gives data null and that exception; an unsuccessful
            // response gives a null body and a RuntimeException, because its errorBody is set; a
            // successful one gives the body and no error.
            HypeResponse(
                data = balancePair.getOrNull()?.body(),
                error = balancePair.exceptionOrNull()
                    ?: if (balancePair.getOrNull()?.errorBody() != null)
                        (RuntimeException()) as Throwable
                    else null,
            )
        }
    }

    override suspend fun getChartData(
        chartName: String,
        firstValue: Int,
        secondValue: Int,
        valueList: List<Int>
    ): Resource<ChartDataSet> {
        return withContext(Dispatchers.IO) {
            val res =
                    try {
                        // toList hands the service a copy, so later changes to the caller's list
                        // do not reach the bundle.
                        service.getChartData(
                            ChartBundle(
                                firstValue,
                                valueList.toList(),
                                chartName,
                                secondValue
                            )
                        )
                    } catch (e: UnknownHostException) {
                        Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
                    } catch (e: Throwable) {
                        Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
                    }
            // Unlike getData, a successful response with a null body is passed on as success with
            // null data.
            return@withContext if (res.isSuccessful) {
                Resource.success(res.body())
            } else {
                // For the 800 and 801 responses built above, the error text is just "{}".
                Resource.error(res.errorBody()?.string())
            }
        }
    }

    override suspend fun getTotalStats(
        firstKey: String?,
        secondKey: String?,
        reload: Boolean
    ): TotalStatsBundle? {
        return withContext(Dispatchers.IO) {
            // Any exception thrown while building the key, calling the service or reading the body
            // becomes a null result through getOrNull.
            runCatching {
                // Null keys become the text "null", and the two keys are joined with no separator.
                // The reload flag is part of the key; reload reaches the service only
                // on a miss.
                val key = firstKey + secondKey + reload // Construct a key for the map

                // Check if data is already present in the map
                if (statsTotalMap.containsKey(key)) {
                        // On a hit the service is not called at all, so repeated requests return
                        // the first stored bundle.
                        statsTotalMap[key]
                    } else  {
                // Retrieve data from the response
                val bundle: TotalStatsBundle? = service
                    .getTotal(firstKey, secondKey, reload).let { response ->
                        response.body()
                    }

                // Store the data in the map for future use
                    if (bundle != null) {
                        // Only non-null bundles are stored, so a failed or empty reply is retried
                        // on the next call with the same key.
                        statsTotalMap[key] = bundle
                        // Reading the entry back returns the bundle just stored.
                        statsTotalMap[key]
                    } else null

                }
            }.getOrNull()
        }
    }


}
