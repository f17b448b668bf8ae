package it.hype.app.mvp.dashboard

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.R
import it.hype.app.components.dls.CardBadgeType
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.loaders.rxobservable.CreditBoostRxMethod
import it.hype.app.mvp.model.WrapperResultObservable
import it.hype.app.mvp.model.creditboost.v2.Installment
import it.hype.app.mvp.model.dashboard.BadgeType
import it.hype.app.mvp.model.dashboard.MovementsBundle
import it.hype.app.mvp.model.dashboard.PrettyBadge
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.app.mvp.model.dashboard.PrettyHyperList
import it.hype.app.mvp.model.dashboard.Request
import it.hype.app.mvp.model.dashboard.RequestsBundle
import it.hype.app.mvp.model.reward.RewardData
import it.hype.app.mvp.request.DashboardRequestLogic
import it.hype.app.util.checkServices
import it.hype.app.util.wrap
import it.hype.core.api.mmh.MmhServiceRX
import it.hype.core.api.movement.ListMovementServiceRX
import it.hype.core.api.statistiche.StatisticheServiceRx
import it.hype.core.generics.DateUtil
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.util.formatDate
import it.hype.core.model.util.getStartAndEndOfMonth
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.dashboard.BuyonCashbackBean
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.dashboard.movementlist.AlertMovementCell
import it.hype.core.model.vo.dashboard.movementlist.Cell
import it.hype.core.model.vo.dashboard.movementlist.MovementCell
import it.hype.core.model.vo.dashboard.movementlist.SectionCell
import it.hype.core.model.vo.exceptions.HypeException
import it.hype.core.model.vo.financialsituation.BalanceBean
import it.hype.core.model.vo.movement.AdditionalInfoBean
import it.hype.core.model.vo.movement.BodyRequestTransasction
import it.hype.core.model.vo.movement.DataMovementBean
import it.hype.core.model.vo.movement.Movement
import it.hype.core.model.vo.movement.MovementElement
import it.hype.core.model.vo.statistics.StatsBundle
import it.hype.core.model.vo.user.FormalDate
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.oldcore.multihypeservices.UserServices
import it.hype.core.oldcore.p2p.P2PSessionStorage
import it.hype.core.oldcore.sharedprefs.LoginSharedPrefs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

class DashboardLogic(val context: Context, private val dashboardPreloading: DashboardPreloading) :
    KoinComponent {

    private val moveService: ListMovementServiceRX by inject()
    private val mmhService: MmhServiceRX by inject()
    private val stsService: StatisticheServiceRx by inject()

    /* ============================= Request Logic ===================================== */
    private val requestLogic = DashboardRequestLogic()

    /* =================================  Others ========================================= */

    internal val cbAvailableInstalment: Observable<WrapperResultObservable<Installment>> =
        CreditBoostRxMethod
            .creditBoostV2AsObservable
            .wrap()
            .map { WrapperResultObservable(it.result?.availableInstalment) }
            .subscribeOn(Schedulers.io())

    /* =================================  BADGES ========================================= */

    /**
     * CashBack Badge at top of dashboard
     *
     * @param re
     * @return
     */
    private fun fetchCashBack(re: Result<BuyonCashbackBean>? = null): Observable<PrettyBadge> {
        return Observable.defer {
            // A preloaded result skips the cache lookup. The lookup runs at subscription time on
            // the io thread.
            val cashback = re ?: HypeDataManager.get("/buyon/cashback", BuyonCashbackBean::class.java)
            // On any exception the badge shows a fixed zero amount instead of failing.
            cashback.exception?.let {
                Observable.just(
                    PrettyBadge(
                        BadgeType.CASHBACK,
                        context.getString(R.string.il_tuo_cash_back),
                        "0,00 €",
                        context.getString(R.string.appr_di_altre_offerte),
                        true
                    )
                )
            } ?: Observable.just(
                PrettyBadge(
                    BadgeType.CASHBACK,
                    context.getString(R.string.il_tuo_cash_back),
                    getSum(cashback.result!!.cashback.active, hypeLocale),
                    context.getString(R.string.appr_di_altre_offerte),
                    true
                )
            )
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Current Stats Badge at top of dashboard
     *
     * @param re
     * @return
     */
    private fun fetchCurrentStats(
        re: Result<StatsBundle>? = null,
        refresh: Boolean
    ): Observable<PrettyBadge> {
        // Service availability is checked when this method is called, not when the stream is
        // subscribed.
        return if (AvailableServicesManager.check(EnumAvailableServices.MMH_CLOUD)) {
            Observable.defer {
                // The device-zone calendar is used only for the month label and the fallback year
                // and month.
                val calendar = Calendar.getInstance(TimeZone.getDefault())

                val monthString = context.getString(
                    R.string.a_m_hai_speso,
                    DateUtil.getMonthString(calendar.get(Calendar.MONTH))
                )

                val defBadge = PrettyBadge(
                    BadgeType.BALANCE,
                    monthString,
                    "-- €",
                    "--"
                )

                // This is a synchronous call on the io thread. A thrown exception or an
                // unsuccessful response falls through to defBadge.
                runCatching {
                    val range = Date().getStartAndEndOfMonth().let {
                        formatDate(it.first) to formatDate(it.second)
                    }
                    stsService.getTotal(
                        mapOf("fromDate" to range.first, "toDate" to range.second, "hype" to true.toString())
                    ).execute()
                }
                    .onSuccess {
                        // This is a non-local return from the defer block, which skips the
                        // fallback emission below.
                        return@defer if (it.isSuccessful)
                            Observable.just(
                                PrettyBadge(
                                    BadgeType.BALANCE,
                                    monthString,
                                    it.body()!!.outcome?.formatCurrency() ?: "-- €",
                                    context.getString(R.string.vedi_tutte_le_statistiche)
                                )
                            )
                        else Observable.just(defBadge)
                    }
                // Reached only when the call threw or was unsuccessful.
                Observable.just(defBadge)
            }
        } else {
            Observable.defer {
                val calendar = Calendar.getInstance(TimeZone.getDefault())

                val stats = re ?: run {
                    // Calendar.MONTH is zero-based, so 1 is added. For example, index 2 becomes
                    // "3", which is padded to "03" below.
                    val month = "${calendar.get(Calendar.MONTH) + 1}"

                    val formalDate = HypeDataManager.get("/user/formal-date", FormalDate::class.java)

                    // falls back to the current year and zero-padded month when no formal date is available
                    HypeDataManager.get(
                        "/user/stat/${
                            formalDate.resultList?.firstOrNull()?.yearmounth
                                ?: "${calendar.get(Calendar.YEAR)}${if (month.length == 1) "0$month" else month}"
                        }", StatsBundle::class.java
                    ) {
                        // Cache policy is passed to HypeDataManager as a lambda. This call passes
                        // the negation of refresh.
                        !refresh
                    }
                }

                val monthString = context.getString(
                    R.string.a_m_hai_speso,
                    DateUtil.getMonthString(calendar.get(Calendar.MONTH))
                )

                Observable.just(
                    stats.exception?.let {
                        // The exception is logged and a placeholder badge is shown. A missing
                        // total is shown as a zero sum.
                        Timber.e(it)
                        PrettyBadge(BadgeType.BALANCE, monthString, "-- €", "--")
                    } ?: PrettyBadge(
                        BadgeType.BALANCE,
                        monthString,
                        getSum(stats.result?.outcomesResume?.totalAmount?.toString() ?: "0", hypeLocale),
                        context.getString(R.string.vedi_tutte_le_statistiche)
                    )
                )
            }
        }
    }

    /* =================================  LISTS ========================================= */

    /**
     * Last Movements List at top of dashboard
     *
     * @param re
     * @return
     */
    private fun fetchLastMovement(re: Result<DataMovementBean>? = null, refresh: Boolean): Observable<ArrayList<PrettyCell>> {
        return Observable.defer<List<Movement>> {
            // With the MMH cloud service, the preloaded result and the cache are both bypassed.
            if (AvailableServicesManager.check(EnumAvailableServices.MMH_CLOUD))
                return@defer Observable.just(getCloudMovements())

            val movements: Result<DataMovementBean> =
                re ?: HypeDataManager.get("/m/last/5", DataMovementBean::class.java) { !refresh }

            movements.exception?.let {
                // Only a session exception is propagated as an error. Any other failure shows an
                // empty list.
                if (it is HypeException.HypeSessionException)
                    return@defer Observable.error(it)
                return@defer Observable.just(emptyList())
            }

            // Movements from all months are flattened in month order. Null months give an empty
            // list.
            return@defer (movements.result as DataMovementBean)
                .months
                ?.map {
                    it.movements
                        ?.map { mov -> Movement(mov) }
                        ?: emptyList()
                }
                ?.flatten()
                ?.let { Observable.just(it) }
                ?: Observable.just(emptyList())
        }
            .map { movements ->
                getCellList(movements.sublistWithoutException(end = 5))
                    .map { cell ->
                        when (cell) {
                            is SectionCell -> PrettySectionCell(cell)
                            is MovementCell -> PrettyMovementCell(cell)
                            else -> null
                        }
                    }
                    .filterNotNull()
                    .toCollection(ArrayList<PrettyCell>())
                    .apply {
                        // The "see all" cell is added whenever any movement exists, even though at
                        // most five are displayed. Cells that are neither SectionCell nor
                        // MovementCell were dropped above.
                        if (movements.isNotEmpty()) add(PrettySeeAllMovementCell)
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Requests List at top of dashboard
     *
     * @param re
     * @return
     */
    private fun fetchRequest(re: Result<DataRequestBean>? = null, refresh: Boolean): Observable<RequestsBundle> {
        return Observable.defer {
            // Unlike the movement list, any failure here is propagated. Since getMovements zips
            // both lists, a request failure also fails the movement list.
            val requests = re ?: HypeDataManager.get("/m/p2p", DataRequestBean::class.java) { !refresh }

            requests.exception?.let {
                Timber.e(it)
                Observable.error<DataRequestBean>(it)
            } ?: Observable.just(requests.result!!)
        }
            .map {
                // The order is incoming requests, then outgoing, then the generic movements. A
                // null group contributes nothing.
                val requestList = mutableListOf<Request>()
                requestList.addAll(it.incomeMovements?.map { me -> Request(me) } ?: emptyList())
                requestList.addAll(it.outcomeMovements?.map { me -> Request(me) } ?: emptyList())
                requestList.addAll(it.movements?.map { me -> Request(me) } ?: emptyList())
                RequestsBundle(requestList)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Total Goals Badge at top of dashboard
     *
     * @param observable
     * @return
     */
    private fun fetchTotalGoal(observable: Observable<BalanceBean>): Observable<PrettyBadge> {
        // The goal badge never errors. A failed balance becomes an all-zero BalanceBean.
        return observable
            .onErrorReturn {
                it.printStackTrace()
                BalanceBean(0.0, 0.0, 0.0, 0.0)
            }
            .map { PrettyBalance.get(it).run {
                PrettyBadge(
                    BadgeType.GOALS,
                    context.getString(R.string.hai_risparmiato),
                    impObiettivi,
                    context.getString(R.string.crea_un_goal),
                    true
                )
            } }
    }


    /* =================================  BADGES ========================================= */

    internal fun getAggregatedBalance(): Observable<PrettyBadge> {
        return Observable.defer {
            // This is the fallback badge, with empty texts. getBadges shows the aggregated badge
            // only when its showBadge is true.
            val resp = PrettyBadge(BadgeType.MMH_BALANCE, "", "", "", false, false)
            runCatching {
                mmhService.getAggregateBalances().execute()
            }
                .onSuccess {
                    return@defer if (it.isSuccessful)
                        Observable.just(
                            PrettyBadge(
                                BadgeType.MMH_BALANCE,
                                context.getString(R.string.saldo_aggregato),
                                getSum(it.body()?.amount?.value?.toString() ?: "0", hypeLocale),
                                context.getString(R.string.vedi_tutte_le_statistiche)
                            )
                        )
                    else Observable.just(resp)
                }
            Observable.just(resp)
        }
    }

    internal fun getBadgeCBExpired(mInstallment: Installment): PrettyBadge {

        // For example, instalment 3 of 12 gives "3/12".
        val ranges = "${mInstallment.ninstalment}/${mInstallment.nmaxInstalment}"

        // The quoted 'Z' is matched as a literal letter, not as a zone, so the timestamp is read
        // in the formatter's default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", hypeLocale)

        // Shows the next instalment as a two-digit month and a two-digit year. The loan end below
        // uses a four-digit year.
        val expiredDateFormat = SimpleDateFormat("MM/yy", hypeLocale)
        val loanDateFormat = SimpleDateFormat("MM/yyyy", hypeLocale)

        // A missing or malformed date throws here. Inside the zip in getBadges, that fails the
        // whole badge list.
        val endLoanDate = simpleDateFormat.parse(mInstallment.endLoanDate!!)
        val nextInstalDate = simpleDateFormat.parse(mInstallment.nextInstalmentDate!!)

        val expiredString = nextInstalDate?.let { expiredDateFormat.format(it) }
        val loanString = endLoanDate?.let { loanDateFormat.format(it) }

        // The amount is shown as received, followed by " €", without locale formatting.
        return PrettyBadge(
            BadgeType.CREDITBOOSTEXPIRED,
            context.getString(R.string.rata_in_scadenza, expiredString),
            "${mInstallment.amount} €",
            context.getString(R.string.rate_termina_il, ranges, loanString),
            true
        )
    }

    /**
     * The first of getCashBack, getLastMovements and getRequests to run clears isFromLogin. The
     * later ones then fetch directly instead of reading their preloaded subject.
     */
    internal fun getCashBack(): Observable<PrettyBadge> =
        if (dashboardPreloading.isFromLogin) {
            dashboardPreloading.run {
                isFromLogin = false
                cashbackSubject
                    ?.flatMap { fetchCashBack(it) }
                    ?: fetchCashBack()
            }
        } else fetchCashBack()

    /**
     * Rows with subType "iir" or "eir" become alert cells. No section cells are created here.
     */
    private fun getCellList(movs: List<Movement>): ArrayList<Cell> {
        val cellList = ArrayList<Cell>()
        val sectionMap = mutableMapOf<String, ArrayList<Movement>>()
        movs
            .takeIf { it.isNotEmpty() }
            ?.forEach {
                val cell = when (it.subType) {
                    "iir", "eir" -> AlertMovementCell(it)
                    else -> MovementCell(it)
                }
                cellList.add(cell)
            }
            ?: return cellList

        // Reached only for a non-empty list, because the early return above keeps last() and
        // first() from throwing on empty input.
        cellList.last().last = true
        cellList.first().first = true
        return cellList
    }

    /**
     * Asks for three movements. A thrown call, a null body or null movements yields an empty list.
     */
    private fun getCloudMovements() = runCatching {
        moveService.getListMovements(BodyRequestTransasction(howMany = 3))
            .execute().body()
    }.getOrNull()?.movements?.map {
        val v = it
        Movement(
            MovementElement(
                id = v.id,
                title = v.title,
                income = v.income,
                subType = v.subType,
                amount = v.amount,
                executionDate = v.date, // "date" DI MMH è la data di esecuzione per HYPE
                iconUri = "",
                additionalInfo = AdditionalInfoBean(
                    category = Category(0, ""),
                    accountingDate = v.accountingDate
                )
            )
        )
    } ?: emptyList()

    /* =================================  Main Functions ========================================= */

    /**
     * Fetch stats necessary for Current Stats Badge, calling fetchCurrentStats
     *
     * @param refresh
     * @return
     */
    internal fun getCurrentStats(refresh: Boolean): Observable<PrettyBadge> =
        fetchCurrentStats(refresh = refresh)

    /**
     * Fetch last five movements necessary for Last Movements List, calling fetchLastMovement
     *
     * @param refresh
     * @return
     */
    private fun getLastMovements(refresh: Boolean): Observable<ArrayList<PrettyCell>> = if (dashboardPreloading.isFromLogin) {
        dashboardPreloading.run {
            isFromLogin = false
            Timber.d(this::class.java.name, "In Logic")

            lastMovementSubject
                ?.flatMap {
                    Timber.d(this::class.java.name, "FlatMap: $it")
                    // Preloaded data is rendered with refresh false, whatever the caller passed.
                    fetchLastMovement(it, false)
                }
                ?: fetchLastMovement(refresh = refresh)
        }
    } else fetchLastMovement(refresh = refresh)

    /**
     * Fetch requests necessary for Requests List, calling fetchRequest
     *
     * @param refresh
     * @return
     */
    private fun getRequests(refresh: Boolean): Observable<RequestsBundle> =
        if (dashboardPreloading.isFromLogin) {
            dashboardPreloading.run {
                isFromLogin = false
                lastRequestSubject
                    ?.flatMap { fetchRequest(it, false) }
                    ?: fetchRequest(refresh = refresh)
            }
        } else fetchRequest(refresh = refresh)


    /**
     * Fetch goal necessary for Total Goal Badge, calling fetchTotalGoal
     *
     * @param refresh
     * @return
     */
    internal fun getTotalGoal(refresh: Boolean): Observable<PrettyBadge> =
        fetchTotalGoal(FinancialSituationServices.getBalanceAsObservable(refresh))

    /**
     * Start accept request method in RequestLogic class
     *
     * @param paymentReference
     * @param otp
     * @return
     */
    fun acceptRequest(paymentReference: String, otp: String? = null): Observable<Boolean> {
        // Any emission from the request logic maps to true, and errors pass through unchanged.
        return requestLogic.acceptRequest(paymentReference, otp)
            .map { true }
    }

    /**
     * Start deleteRequest method in RequestLogic class
     *
     * @param paymentReference
     * @return
     */
    fun deleteRequest(paymentReference: String): Observable<Boolean> {
        return requestLogic.deleteRequest(paymentReference)
            .map { true }
    }

    /**
     * Controls which badges will be displaied in the dashboard
     *
     * @param refresh
     * @return
     */
    fun getBadges(refresh: Boolean = false): Observable<List<PrettyBadge>> {
        // Available services are refreshed first, so the service checks below see current values.
        // The cashback badge appears only when CASHBACK_HYPE is active.
        return AvailableServicesManager
            .getAvailableServicesAsObservable(refresh = refresh)
            .flatMap {
                // The Boolean from the MMH refresh is ignored. It only makes the stats and balance
                // calls wait until the refresh has finished.
                refreshTransactionMMH()
                    .flatMap {
                        // zip emits only when all six sources have emitted, and an error from any
                        // of them fails the list. Badges appear in this order: instalment, stats,
                        // aggregated, cashback, goal.
                        Observable.zip(
                            getCurrentStats(refresh).subscribeOn(Schedulers.io()),
                            getCashBack().subscribeOn(Schedulers.io()),
                            getTotalGoal(refresh).subscribeOn(Schedulers.io()),
                            cbAvailableInstalment,
                            checkServices(
                                EnumAvailableServices.CASHBACK_HYPE,
                                scheduler = Schedulers.io()
                            ).wrap(),
                            getAggregatedBalance().wrap().subscribeOn(Schedulers.io())
                        ) { statsBadge, cashbackBadge, goalBadge, instalment, isBuyOnActive, aggregatedBadge ->
                            listOfNotNull(
                                instalment.result?.let { getBadgeCBExpired(it) },
                                statsBadge,
                                aggregatedBadge.result.takeIf { it?.showBadge == true },
                                cashbackBadge.takeIf { isBuyOnActive.result ?: false },
                                goalBadge
                            )
                        }
                    }
            }
    }

    /**
     * Fetch balance of of the current user
     *
     * @param refresh
     * @return
     */
    fun getBalance(refresh: Boolean = false): Observable<PrettyBalance> =
        FinancialSituationServices
            .getBalanceAsObservable(refresh)
            .map { PrettyBalance.get(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Any type other than INVITE_FRIENDS yields the savings card.
     */
    fun getCardInfo(type: CardType): CardInfo =
        when (type) {
            CardType.INVITE_FRIENDS ->
                CardInfo(
                    type = CardType.INVITE_FRIENDS,
                    badgeType = CardBadgeType.WHITE,
                    badgeIconRes = R.drawable.icon_invita_amici,
                    title = context.getString(R.string.invita_amici_in_hype),
                    description = context.getString(R.string.aiuta_rivoluzionare_spese),
                    position = 1
                )
            else ->
                CardInfo(
                    type = CardType.RISPARMI,
                    badgeType = CardBadgeType.WHITE,
                    badgeIconRes = R.drawable.icon_risparmio,
                    title = context.getString(R.string.risparmia_senza_pensieri),
                    description = context.getString(R.string.quanto_da_parte),
                    position = 2
                )
        }

    /**
     * Fetch last favouriteHypers from user
     * @param refresh
     * @return
     */
    fun getFavouritesHypers(refresh: Boolean = false): Observable<PrettyHyperList> =
        Observable.defer {
            // Stored favourites are reused unless a refresh is requested.
            val storedHypers = DataStorage.get<PrettyHyperList>("hypersF")
            if (storedHypers != null && !refresh)
                Observable.just(storedHypers)
            else {
                val hyperList = PrettyHyperList(
                    P2PSessionStorage.getAllHyper()?.asSequence()?.filter {
                        it.isHyper() && it.hyper?.favorite == true
                    }?.toList() ?: emptyList()
                )
                // An empty list is not stored, so the next call rebuilds it from the P2P session.
                if (hyperList.listHyper.isNotEmpty())
                    DataStorage.put("hypersF", hyperList)
                Observable.just(hyperList)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Main function to retrieve data for Movement List and Request List
     *
     * @param refresh
     * @return
     */
    fun getMovements(refresh: Boolean = false): Observable<MovementsBundle> =
        Observable.zip(
            getLastMovements(refresh),
            getRequests(refresh),
            { movs, requests -> MovementsBundle(movs, requests) }
        )

    /**
     * Fetch reward data from user
     *
     * @return
     */
    fun getRewardDataLogic(): Observable<RewardData?> =
        Observable.defer<RewardData> {
            // Catches exceptions thrown synchronously by the lookup and turns them into a stream
            // error.
            try {
                HypeDataManager
                    .get("/u/reward", RewardData::class.java)
                    .run {
                        this.exception?.let { Observable.error<RewardData>(it) } ?: Observable.just(result)
                    }
            } catch (e: Exception) {
                Observable.error(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Check if popup has to be displayed after strong login
     *
     * @return
     */
    fun hasToShowPopupAfterStrongLogin(): Observable<Boolean> =
        Observable.defer { Observable.just(LoginSharedPrefs.showInfoLoginAfterStrongLogin) }
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun refreshTransactionMMH(): Observable<Boolean> =
        Observable.defer {
            // This stream never errors. It emits false when the call throws or gets an
            // unsuccessful response.
            var refreshResult = false
            runCatching {
                mmhService
                    .refreshTransactions()
                    .execute()
            }
                .onSuccess {
                    refreshResult = it.isSuccessful
                }
            Observable.just(refreshResult)
        }

    /**
     * Start reject request method in RequestLogic class
     *
     * @param paymentReference
     * @return
     */
    fun rejectRequest(paymentReference: String): Observable<Boolean> =
        requestLogic
            .rejectRequest(paymentReference)
            .map { true }

    /**
     * Reads from the user profile whether the QAR has to be shown and whether its acquisition is forced
     *
     * @return
     */
    fun showQar(): Single<Pair<Boolean, Boolean>> =
        Single.defer<Pair<Boolean, Boolean>> {
            // The profile is always fetched with true here.
            UserServices.getUserProfile(true).run {
                if (exception != null) {
                    exception?.printStackTrace()
                    Single.error(exception)
                } else {
                    // The first value is true unless hasValidACOL is exactly true, so null counts
                    // as not valid. The second value defaults to false.
                    Single.just(
                        Pair(
                            result?.additionalInfos?.hasValidACOL != true,
                            result?.additionalInfos?.forceAcquireAcol ?: false
                        )
                    )
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
