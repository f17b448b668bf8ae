/*
 * Starts the dashboard's data fetches right after login and stores each outcome in a
 * ReplaySubject, so screens that subscribe later still get it. loadData launches four coroutines
 * on the caller's scope. Each coroutine recreates its subject, then pushes one repository result
 * into it. The two RxJava methods do the same for requests and stats: they run the call on an IO
 * thread and deliver on the main thread. Each load method sets isFromLogin, and each init replaces
 * the previous subject, so observers must fetch a subject after its init has run.
 */
package it.hype.app.mvp.dashboard

import android.annotation.SuppressLint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import it.hype.core.model.vo.dashboard.BuyonCashbackBean
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.movement.DataMovementBean
import it.hype.core.model.vo.statistics.FormalDate
import it.hype.core.model.vo.statistics.StatsBundle
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.repository.PostLoginRepository
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class DashboardPreloading {
    var isFromLogin: Boolean = false
    /**
     * Stays null until its init runs, and the ?. calls make a push into a missing subject do
     * nothing.
     */
    var lastRequestSubject: ReplaySubject<Result<DataRequestBean>>? = null
    var statsSubject: ReplaySubject<Result<StatsBundle>>? = null
    var cashbackSubject: ReplaySubject<Result<BuyonCashbackBean>>? = null
    var lastMovementSubject: ReplaySubject<Result<DataMovementBean>>? = null
    private fun initLastMovementSubject() {
        lastMovementSubject = ReplaySubject.create()
    }

    private fun initLastRequestSubject() {
        lastRequestSubject = ReplaySubject.create()
    }

    fun initCashbackSubject() {
        cashbackSubject = ReplaySubject.create()
    }

    fun initStatsSubject() {
        statsSubject = ReplaySubject.create()
    }

    fun loadData(repo: PostLoginRepository, scope: CoroutineScope) {
        isFromLogin = true
        // The subject is created inside the coroutine, so until the coroutine starts, the field
        // still holds the previous subject or null.
        scope.launch {
            initLastRequestSubject()
            val data = repo.loadRequestFromLogin()
            // ReplaySubject.create keeps every value for late subscribers. Only one value is
            // pushed here, and the subject is never completed.
            lastRequestSubject?.onNext(data)
        }
        scope.launch {
            initStatsSubject()
            val data = repo.loadStatsFromLogin()
            statsSubject?.onNext(data)
        }
        scope.launch {
            initCashbackSubject()
            val data = repo.loadCashbackFromLogin()
            cashbackSubject?.onNext(data)
        }
        scope.launch {
            initLastMovementSubject()
            val data = repo.loadMovementFromLogin()
            lastMovementSubject?.onNext(data)
        }
    }

    @SuppressLint("CheckResult")
    fun loadRequestFromLogin() {
        isFromLogin = true
        initLastRequestSubject()
        Timber.d("START LOADING")
        // defer postpones the blocking loginGet until subscription, so it runs on the IO scheduler
        // rather than the caller's thread.
        Single.defer {
            val res =
                HypeDataManager.loginGet(
                    "/m/p2p",
                    DataRequestBean::class.java
                )
            Timber.d("Result calculated $res")
            Single.just(res)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { res, exception ->
                Timber.d("Subscription")
                // The callback gets either a result or an exception. onError ends the subject for
                // good, so a retry needs the fresh subject that the next init creates.
                if (exception != null) {
                    Timber.d("Exception propagated $res")
                    lastRequestSubject?.onError(exception)
                } else {
                    Timber.d("Result propagated $res")
                    lastRequestSubject?.onNext(res)
                }
            }
    }

    @SuppressLint("CheckResult")
    fun loadStatsFromLogin() {
        isFromLogin = true
        initStatsSubject()
        Timber.d("START LOADING")
        Single.defer {
            // Uses the device time zone, so the month is the user's local month.
            val cal = Calendar.getInstance(TimeZone.getDefault())
            // Calendar.MONTH counts from zero, so March gives 2 + 1 = 3, stored as "3".
            var month = (cal.get(Calendar.MONTH) + 1).toString()
            // Without a formal date, the current local year and zero-padded month are used
            val res = HypeDataManager.loginGet(
                "/user/formal-date",
                FormalDate::class.java
            ).resultList?.firstOrNull()?.run {
                // Taken from the first entry of resultList. A null list, an empty list or a null
                // field falls through to the local fallback below.
                yearmounth
            }
                ?: (cal.get(Calendar.YEAR)
                    .toString() + (if (month.length == 1) ("0$month") else month))
            // The period string becomes the last path segment, for example a four-digit year
            // followed by "03" for March.
            val result =
                HypeDataManager.get(
                    "/user/stat/" + res,
                    StatsBundle::class.java
                ) { false }
            Single.just(result)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { res, exception ->
                Timber.d("Subscription")
                if (exception != null) {
                    Timber.d("Exception propagated $res")
                    statsSubject?.onError(exception)
                } else {
                    Timber.d("Result propagated $res")
                    statsSubject?.onNext(res)
                }
            }
    }
}
