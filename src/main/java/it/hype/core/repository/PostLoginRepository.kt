/*
 * Loads dashboard data after login, with each method switching to the IO dispatcher and returning
 * a Result from HypeDataManager. The stats loader makes two requests in order. It first fetches a
 * formal date with loginGet, then uses its yearmounth, or else the local year and month, to build
 * the stats path for a plain get. The cashback, movement and request loaders each make a single
 * loginGet call on a fixed path and share no state.
 */
package it.hype.core.repository

import it.hype.core.model.vo.dashboard.BuyonCashbackBean
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.movement.DataMovementBean
import it.hype.core.model.vo.statistics.FormalDate
import it.hype.core.model.vo.statistics.StatsBundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostLoginRepository {
    suspend fun loadStatsFromLogin(): Result<StatsBundle> =
        withContext(Dispatchers.IO) {
            // The device time zone is used so the fallback month is the user's local month.
            val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

            // Calendar.MONTH is zero-based, so one is added to get a month number from 1 to 12.
            val month: Int = calendar.get(Calendar.MONTH) + 1
            val monthValueS = month.toString()
            // Pads to two digits so the fallback key has a fixed width, e.g. month 3 becomes "03".
            val monthValue = if (monthValueS.length == 1) "0$monthValueS" else monthValueS
            val year = calendar.get(Calendar.YEAR)
            val dataService = "/user/formal-date"
            val resultLogin = HypeDataManager.loginGet(dataService, FormalDate::class.java)

            // fall back to the current local year and month when the server gives no formal date
            val yearmounth =
                resultLogin.resultList?.firstOrNull()?.yearmounth ?: (year.toString() + monthValue)
            // The stats path is keyed by the chosen year-month string, whether it came from the
            // server or the local fallback.
            val dataBuilder = "/user/stat/$yearmounth"
            HypeDataManager.get(dataBuilder, StatsBundle::class.java) { false }
        }

    suspend fun loadCashbackFromLogin(): Result<BuyonCashbackBean> =
        withContext(Dispatchers.IO) {
            val dataService = "/buyon/cashback"
            HypeDataManager.loginGet(dataService, BuyonCashbackBean::class.java)
        }

    suspend fun loadMovementFromLogin(): Result<DataMovementBean> =
        withContext(Dispatchers.IO) {
            val dataService = "/m/last/5"
            HypeDataManager.loginGet(dataService, DataMovementBean::class.java)
        }

    suspend fun loadRequestFromLogin(): Result<DataRequestBean> =
        withContext(Dispatchers.IO) {
            val dataService = "/m/p2p"
            HypeDataManager.loginGet(dataService, DataRequestBean::class.java)
        }
}
