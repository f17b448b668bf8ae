package it.hype.evrovex

import android.os.Handler
import android.os.Looper
import com.evrovex.sdk.exceptions.services.NetworkException
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.wallet.Currency
import java.math.BigDecimal
import kotlinx.coroutines.delay

/**
 * Canned EvrovexWrapper replies. Callback methods post to the main looper after a fixed delay, so
 * results arrive on the main thread and never synchronously inside the call. The delay is 500 ms,
 * or 1000 ms for wallet amount and price. Inputs are mostly ignored.
 */
class MockedEvrovexWrapper : EvrovexWrapper {

    /**
     * Always succeeds with a fixed address string after 500 ms; onErrorAction is never invoked, so
     * error handling in callers cannot be exercised through this method.
     */
    override fun getBitcoinAddress(onSuccessAction: (String) -> Unit, onErrorAction: (Throwable) -> Unit) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction("indirizzo mockato")
            }, 500
        )
    }

    /**
     * Every argument is ignored. Only the outcome varies, chosen at random on each call, so
     * repeating the same request can succeed once and fail the next time.
     */
    override fun sendBitcoin(
        address: String, satoshiAmount: Long, feePerByte: Long, mfaCode: String?, mfaToken: String?,
        onSuccessAction: (Long, String) -> Unit, onErrorAction: (Throwable, String) -> Unit
    ) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Math.random() returns a value in [0, 1). Success needs a draw strictly above
                // 0.5, so the two paths are taken about equally often.
                if (Math.random() > 0.5) {
                    onSuccessAction(5004, "ActivityId")
                } else {
                    // The error is a plain Exception, not an SDK exception type. Callers that
                    // branch on specific exception classes will only see their generic path here.
                    // The second argument is a fixed string.
                    onErrorAction(Exception("Errore mockato"), "1234")
                }
            }, 500
        )
    }

    /**
     * Callback variant of logout. It always reports true after 500 ms and never calls
     * onErrorAction.
     */
    override fun logout(onSuccessAction: (Boolean) -> Unit, onErrorAction: (Throwable) -> Unit) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(true)
            }, 500
        )
    }

    /**
     * delay suspends instead of blocking the thread. If the calling coroutine is cancelled during
     * the wait, delay throws CancellationException and true is never returned.
     */
    override suspend fun logout(): Boolean {
        delay(500)

        return true
    }

    /**
     * The acceptance object is built on the calling thread at call time. The posted runnable then
     * delivers that same instance 500 ms later.
     */
    override fun getTermUrl(
        onSuccessAction: (WrappedLegalAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {

        // Two acceptance details, both marked required, followed by two fixed URLs. The detail
        // texts are placeholders with no localisation behind them.
        val acceptance = WrappedLegalAcceptances (
            arrayListOf(
                WrappedAcceptanceDetail(
                    possibleValues = WrappedAcceptanceType.CLIENT_SUPPORT,
                    title = "title1",
                    titleLocated = "Titleloc1",
                    body = "body1",
                    bodyLocated = "bodyLoc1",
                    required = true
                ),
                WrappedAcceptanceDetail(
                    possibleValues = WrappedAcceptanceType.APP_IMPROVEMENT,
                    title = "title2",
                    titleLocated = "Titleloc2",
                    body = "body2",
                    bodyLocated = "bodyLoc2",
                    required = true
                )
            ),
            "https://www.google.com/", "https://www.company.example/")

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(acceptance)
            }, 500
        )
    }

    /**
     * destAddress, satoshiAmount and speed are all ignored, so every request gets the same fee
     * figures. The objects are created inside the runnable, so each call receives a new list.
     */
    override fun sendFees(
        destAddress: String,
        satoshiAmount: Long,
        speed: EnumTransactionSpeed,
        onSuccessAction: (WrappedAvailableWithdrawalFees) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The list holds exactly one fee entry, so code that iterates or picks among
                // several speeds only ever sees one option.
                val arrayAgg = ArrayList<WrappedAvailableFee>()
                arrayAgg.add(WrappedAvailableFee(
                    marketPrice = 6460840998,
                    withdrawalFee = 6680468,
                    withdrawalFeeIncludesFee = 694665,
                    lowerBound = 60046,
                    upperBound = 5144564,
                    averagePrice = 404
                ))
                // The top-level averagePrice and withdrawalFee are set independently of the single
                // entry's values (for example 20015 here against 404 in the entry). No relation
                // between them should be assumed.
                onSuccessAction(WrappedAvailableWithdrawalFees(
                    averagePrice = 20015,
                    withdrawalFee = 65406465,
                    apiTimestamp = 24,
                    availableFees = arrayAgg
                ))
            }, 500
        )
    }

    /**
     * Returns three fixed words after 500 ms, whatever wallet state exists.
     */
    override fun readMnemonic(
        onSuccessAction: (MnemonicWordsWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(MnemonicWordsWrapper(arrayListOf("test", "test2", "test3")))
            }, 500
        )
    }

    /**
     * The ask is ignored, and the call always succeeds with a fixed string.
     */
    override fun sell(
        ask: CreatedAskWrapper,
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction("ciao")
            }, 500
        )

    }

    /**
     * Uses the longer 1000 ms delay. The locked balance is always zero, so the whole balance
     * appears spendable.
     */
    override fun getWalletAmount(
        onSuccessAction: (WalletDetail) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(
                    WalletDetail(
                        btcBalanceSatoshi = 1540895,
                        btcLockedSatoshi = 0
                    )
                )
            }, 1000
        )
    }

    /**
     * amount is ignored. Both directions use the same 20000.0 rate, so a conversion gives the same
     * figure either way; for example, 0.5 BTC shows as 10000.0 EUR.
     */
    override fun getCurrentPrice(
        onSuccessAction: (CurrentPriceEvrovex) -> Unit,
        onErrorAction: (Throwable) -> Unit,
        amount: Long?
    ) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(
                    CurrentPriceEvrovex(
                        btcToEurPrice = 20000.0,
                        eurToBtcPrice = 20000.0,
                        timestamp = 1561994753562
                    )
                )
            }, 1000
        )
    }

    /**
     * Suspend counterpart of the callback method above, returning identical values. The two must
     * be edited together, or the two call styles will disagree.
     */
    override suspend fun getCurrentPrice(amount: Long?): CurrentPriceEvrovex {

        delay(1000)

        return CurrentPriceEvrovex(
            btcToEurPrice = 20000.0,
            eurToBtcPrice = 20000.0,
            timestamp = 1561994753562
        )
    }

    /**
     * The requested id is ignored. The returned detail always carries id "fvdv" and a BUY type,
     * whichever movement was asked for.
     */
    override fun getActivityDetail(
        id: String,
        onSuccessAction: (EvrovexMovementDetail) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(EvrovexMovementDetail(
                    id = "fvdv",
                    activityType = EvrovexMovementType.BUY,
                    timestamp = 1561994753562,
                    bid = WrappedBid(
                        bidId = "bidId",
                        status = WrappedBidStatus.UNKNOWN,
                        destination = 9999999,
                        fiatCurrencyAmount = 570000F,
                        creationTimestamp = 1069072027218,
                        expiration = 1069072027299,
                        fiatCurrencyCode = "payment id",
                        pricePerBtc = 2.0
                    )
                ))
            }, 500
        )
    }

    /**
     * The data points are generated on the calling thread before posting. They are therefore built
     * even when the random draw later chooses the error path. timePeriod is ignored.
     */
    override fun getHistoryBitcoinValue(timePeriod: EnumTimePeriod, onSuccessAction: (List<BitcoinValuePoint>) -> Unit, onErrorAction: (Throwable) -> Unit) {
        val monthBitcoinValue = mutableListOf<BitcoinValuePoint>()

        // Twenty points, one per index i from 0 to 19, each using two independent random draws.
        // The first value lies in [0, i). The second is i times a draw, truncated by toLong; for
        // example, i = 3 with a draw of 0.7 gives 2.1, which becomes 2. At i = 0 both values are
        // 0.
        for (i in 0 until 20) {
            monthBitcoinValue.add(BitcoinValuePoint(Math.random() * i, (i * Math.random()).toLong()))
        }

        // Randomly succeeds or fails to exercise both paths
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Same threshold as sendBitcoin. On failure the error is a NetworkException, so
                // callers' network-error handling is the path exercised.
                if (Math.random() > 0.5)
                    onSuccessAction((monthBitcoinValue))
                else
                    onErrorAction(NetworkException("errore finto"))
            }, 500
        )
    }

    /**
     * Fixed limits after 500 ms. Buy and sell differ only in monthlyVolume (10.0 against 30.0).
     * Every nested limit is 10000.0.
     */
    override fun getLimits(onSuccessAction: (EvrovexAllTradingLimit) -> Unit, onErrorAction: (Throwable) -> Unit) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(EvrovexAllTradingLimit(
                    btcBuy = EvrovexTradingLimit(
                        dailyAverage = 10000.0,
                        monthlyVolume = 10.0,
                        dailyLimits = ListEvrovexLimits(EvrovexLimitByType.Daily(10000.0), EvrovexLimitByType.Monthly(10000.0), EvrovexLimitByType.Yearly(10000.0)),
                        monthlyLimits = ListEvrovexLimits(EvrovexLimitByType.Daily(10000.0), EvrovexLimitByType.Monthly(10000.0), EvrovexLimitByType.Yearly(10000.0))

                    ),
                    btcSell = EvrovexTradingLimit(
                        dailyAverage = 10000.0,
                        monthlyVolume = 30.0,
                        dailyLimits = ListEvrovexLimits(EvrovexLimitByType.Daily(10000.0), EvrovexLimitByType.Monthly(10000.0), EvrovexLimitByType.Yearly(10000.0)),
                        monthlyLimits = ListEvrovexLimits(EvrovexLimitByType.Daily(10000.0), EvrovexLimitByType.Monthly(10000.0), EvrovexLimitByType.Yearly(10000.0))

                    )
                ))
            }, 500
        )
    }

    /**
     * All thirteen inputs are ignored. About half the calls succeed with an empty acceptance list.
     * The others fail with INVALID_CRYPTO_PROOF and empty body and error strings.
     */
    override fun signup(
        proofId: String, cryptoProof: String, proofExpiration: Long, userId: String,
        userLevel: String, password: String, iban: String, email: String, name: String, surname: String,
        acceptanceList: List<WrappedAcceptance>, onSuccessAction: (WrappedAcceptances) -> Unit, onErrorAction: (Throwable) -> Unit) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (Math.random() > 0.5)
                    onSuccessAction(WrappedAcceptances(
                        list = ArrayList()
                    ))
                else
                    onErrorAction(EvrovexException(
                        type = EnumEvrovexError.INVALID_CRYPTO_PROOF,
                        body = "",
                        errorString = ""
                    ))
            }, 500
        )
    }

    /**
     * Credentials are not checked. Login always succeeds with an empty acceptance list.
     */
    override fun login(
        username: String,
        password: String,
        onSuccessAction: (WrappedAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(WrappedAcceptances(
                    list = ArrayList()
                ))
            }, 500
        )
    }

    /**
     * Every argument is ignored, and the purchase always reports success with a fixed string.
     */
    override fun buy(
        bidID: String,
        proofId: String,
        cryptoProof: String,
        expiration: Long,
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction("Apposto")
            }, 500
        )
    }

    /**
     * Unlike the callback methods, nothing is posted to the main looper here. onSuccessAction runs
     * in the caller's coroutine after the delay. Because onSuccessAction is itself suspend, this
     * function returns only once that callback has finished.
     */
    override suspend fun getAvailableSpeed(
        destAddress: String,
        satoshiAmount: Long,
        onSuccessAction: suspend (WrappedAvailableWithdrawalFees) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {

        // Cancellable suspension. If the coroutine is cancelled during this wait, onSuccessAction
        // is never called.
        delay(500)
        val arrayAgg = ArrayList<WrappedAvailableFee>()
        arrayAgg.add(
            WrappedAvailableFee(
                marketPrice = 6460840998,
                withdrawalFee = 6680468,
                withdrawalFeeIncludesFee = 694665,
                lowerBound = 60046,
                upperBound = 5144564,
                averagePrice = 404
            )
        )

        // Same figures as sendFees, so the suspend and callback fee paths report identical values.
        onSuccessAction(
            WrappedAvailableWithdrawalFees(
                averagePrice = 20015,
                withdrawalFee = 65406465,
                apiTimestamp = 24,
                availableFees = arrayAgg
            )
        )
    }

    /**
     * Wraps the satoshi amount in EUR ask params and hands it to the private createAsk.
     * onErrorAction is not passed on, because that helper only ever reports success.
     */
    override fun createAsk(satoshiAmount : Long, onSuccessAction: (CreatedAskWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {

        createAsk(
            CreateOrRefreshAskParams(
                fiatCurrencyCode = Currency.EUR,
                satoshiAmount = satoshiAmount
            ),
            onSuccessAction
        )
    }

    /**
     * index selects the page. type is never read, so movements of every type are returned
     * regardless of the filter.
     */
    override fun getActivities(
        onSuccessAction: (List<EvrovexSimpleMovement>) -> Unit,
        onErrorAction: (Throwable) -> Unit,
        index: Int,
        type: Array<EvrovexMovementType>
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // Seven movements, written out in no particular time order. var allows the
                // reassignment to the sorted copy below.
                var lista = listOf(
                    EvrovexSimpleMovement(
                        id = "fvdv",
                        activityType = EvrovexMovementType.BUY,
                        status = WrappedTransactionStatus.CONFIRMED,
                        timestamp = 1562139029237,
                        withdrawalAmountSatoshi = 1546595,
                        depositAmountSatoshi = 30000F,
                        happenedOnEvrovex = true,
                        claimable = false
                    ),
                    EvrovexSimpleMovement(
                        id = "pvsdpovj",
                        activityType = EvrovexMovementType.BUY,
                        status = WrappedTransactionStatus.UNCONFIRMED,
                        timestamp = 1561994753562,
                        withdrawalAmountSatoshi = 1540895,
                        depositAmountSatoshi = 50000F,
                        happenedOnEvrovex = true,
                        claimable = false
                    ),
                    EvrovexSimpleMovement(
                        id = "fwefw",
                        activityType = EvrovexMovementType.SELL,
                        status = WrappedTransactionStatus.CONFIRMED,
                        timestamp = 874585519613,
                        withdrawalAmountSatoshi = 7954999,
                        depositAmountSatoshi = 89000F,
                        happenedOnEvrovex = true,
                        claimable = false
                    ),
                    EvrovexSimpleMovement(
                        id = "Kcsi",
                        activityType = EvrovexMovementType.BUY,
                        status = WrappedTransactionStatus.CONFIRMED,
                        timestamp = 1014207985562,
                        withdrawalAmountSatoshi = 9999999,
                        depositAmountSatoshi = 5.7e5F,
                        happenedOnEvrovex = true,
                        claimable = false
                    ),
                    EvrovexSimpleMovement(
                        id = "vfdvi",
                        activityType = EvrovexMovementType.RECEIVE,
                        status = WrappedTransactionStatus.ACCELERATED,
                        timestamp = 1069072027218,
                        withdrawalAmountSatoshi = 9999999,
                        depositAmountSatoshi = 5.7e5F,
                        happenedOnEvrovex = true,
                        claimable = false
                    ),
                    EvrovexSimpleMovement(
                        id = "vwf23fg",
                        activityType = EvrovexMovementType.SEND,
                        status = WrappedTransactionStatus.CONFIRMED,
                        timestamp = 1356092891816,
                        withdrawalAmountSatoshi = 9999999,
                        depositAmountSatoshi = 5.7e5F,
                        happenedOnEvrovex = true,
                        claimable = false
                    ),
                    EvrovexSimpleMovement(
                        id = "Kami",
                        activityType = EvrovexMovementType.BUY,
                        status = WrappedTransactionStatus.CONFIRMED,
                        timestamp = 757843688122,
                        withdrawalAmountSatoshi = 9999999,
                        depositAmountSatoshi = 5.7e5F,
                        happenedOnEvrovex = true,
                        claimable = false
                    )

                )

                // Page of at most six movements starting at index
                val startElement = if (lista.size > index) index else lista.size
                // endElement is the smaller of index + 6 and the list size. With seven items:
                // index 0 gives 0..6 (six items), index 6 gives 6..7 (one item), and index 10
                // gives 7..7 (an empty list).
                val endElement = if (lista.size > index + 6) index + 6 else lista.size

                // The bounds are computed before sorting, but sorting keeps the size, so they stay
                // valid. Pages come in ascending timestamp order: index 0 yields the oldest six,
                // from "Kami" to "pvsdpovj", and index 6 yields only "fvdv".
                lista = lista.sortedBy { it.timestamp }

                // subList returns a view over the freshly sorted list. That list is rebuilt on
                // every call, so no state is shared between pages.
                onSuccessAction(lista.subList(startElement, endElement))
            }, 500)
    }

    /**
     * Builds ask params from a typed amount and delegates to the private createAsk. onErrorAction
     * is dropped, because that helper never fails.
     */
    override fun createAsk(
        type: CurrencyEvrovex,
        amount: BigDecimal,
        onSuccessAction: (CreatedAskWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {

        // EUR amounts are passed as a fiat Double. Any other type is treated as a bitcoin amount
        // and converted to satoshi. Both branches use EUR as the fiat currency.
        val askParams = if (type == CurrencyEvrovex.EUR) {
            CreateOrRefreshAskParams(Currency.EUR, amount.toDouble())
        } else {
            // For example, an amount of 0.01 BTC becomes 1000000 satoshi before being placed into
            // the params.
            CreateOrRefreshAskParams(Currency.EUR, bitcoinToSatoshi(amount))
        }

        createAsk(askParams, onSuccessAction)
    }

    /**
     * Multiplies by 1e8 and truncates any fraction with toLong. For example, 0.000000015 BTC gives
     * 1.5, which becomes 1 satoshi, and 0.01 gives 1000000.
     */
    private fun bitcoinToSatoshi(amount : BigDecimal) : Long {
        val oneSatoshi = BigDecimal(1e8)

        return amount.multiply(oneSatoshi).toLong()
    }

    /**
     * Shared by both public createAsk overloads. It copies params.satoshi and params.fiatAmount
     * into the wrapper so the ask echoes the requested amount. Every other field, including the
     * 660 expiration, is fixed.
     */
    private fun createAsk(params: CreateOrRefreshAskParams, onSuccessAction: (CreatedAskWrapper) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                onSuccessAction(CreatedAskWrapper(
                    askId = "sdcf",
                    satoshiAmount = params.satoshi,
                    fiatCurrencyAmount = params.fiatAmount,
                    pricePerBtc = 2.0,
                    timestamp = 1561994753962,
                    expiration = 660L
                ))
            }, 500
        )
    }

    override fun createBid(
        type: CurrencyEvrovex,
        amount: BigDecimal,
        onSuccessAction: (CreatedBidWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The wrapper is built inside the runnable, so amount is read 500 ms after the
                // call rather than at call time.
                onSuccessAction(CreatedBidWrapper(
                    bitcoinAmount = "nd",
                    bitcoinSatoshiAmount = 789456,
                    fiatCurrencyAmount = amount.toDouble(),
                    pricePerBtc = 2.0,
                    timestamp = 1561994753962,
                        wireTransferInfo = WrapperWireTransferInfo(
                            to = "Magaz",
                            reason = "Magaz",
                            iban = "Magaz"
                        )
                ))
            }, 500
        )
    }

}
