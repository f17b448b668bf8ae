/*
 * Stands in for the EvrovexWrapper interface with canned results and no network calls. Each
 * callback method posts its result to a Handler on the main looper after 500 or 1000 ms and
 * returns at once. Each suspend method waits with coroutine delay and then returns or passes on a
 * fixed value. No state is kept between calls: each call builds its data fresh, so calls may come
 * in any order. getHistoryBitcoinValue, sendBitcoin and signup pick success or error at random,
 * and the other methods never report an error.
 */
package it.hype.evrovex

import android.os.Handler
import android.os.Looper
import com.evrovex.sdk.exceptions.services.NetworkException
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.user.Acceptance
import com.evrovex.sdk.models.wallet.Currency
import java.math.BigDecimal
import kotlinx.coroutines.delay

internal class EvrovexWrapperMocked : EvrovexWrapper {
    /**
     * Ignores every argument and passes a fixed string to onSuccessAction half a second later on
     * the main thread. buy itself returns before that, so callers must not expect the callback to
     * have run when the call returns.
     */
    override fun buy(bidID: String, proofId: String, cryptoProof: String, periodValidity: Long, onSuccessAction: (String) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction("Apposto")
        }, 500)
    }
    override fun createAsk(type: CurrencyEvrovex, amount: BigDecimal, onSuccessAction: (CreatedAskWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {
        createAsk(
            if (type == CurrencyEvrovex.EUR) CreateOrRefreshAskParams(Currency.EUR, amount.toDouble())
            else CreateOrRefreshAskParams(Currency.EUR, bitcoinToSatoshi(amount)),
            onSuccessAction
        )
    }

    /**
     * Only amount, as a Double, reaches the CreatedBidWrapper; every other field is fixed, so type
     * has no effect on the result.
     */
    override fun createBid(type: CurrencyEvrovex, amount: BigDecimal, onSuccessAction: (CreatedBidWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(
                CreatedBidWrapper(
                    "nd", 789456, amount.toDouble(), 2.0, 1561994753962, WrapperWireTransferInfo("Magaz", "Magaz", "Magaz")
                )
            )
        }, 500)
    }

    /**
     * Multiplies by 10^8, and toLong drops any fraction: 0.123456789 gives 12345678.9 and then
     * 12345678. A product beyond the Long range keeps only the low-order 64 bits, as
     * BigDecimal.toLong does.
     */
    private fun bitcoinToSatoshi(decimal: BigDecimal) = decimal.multiply(BigDecimal(100000000)).toLong()

    /**
     * The seven movements are rebuilt on every call, and type is never used to filter them, so
     * every requested type gets the same pages.
     */
    override fun getActivities(onSuccessAction: (List<EvrovexSimpleMovement>) -> Unit, onErrorAction: (Throwable) -> Unit, offset: Int, type: Array<EvrovexMovementType>) {
        Handler(Looper.getMainLooper()).postDelayed({
            val listaMovimenti = mutableListOf(
                EvrovexSimpleMovement(
                    "fvdv",
                    EvrovexMovementType.BUY,
                    WrappedTransactionStatus.CONFIRMED,
                    1562139029237,
                    1546595,
                    30000.0f,
                    true
                ),
                EvrovexSimpleMovement(
                    "pvsdpovj",
                    EvrovexMovementType.BUY,
                    WrappedTransactionStatus.UNCONFIRMED,
                    1561994753562,
                    1546595 - 5700,
                    50000.0f,
                    true
                ),
                EvrovexSimpleMovement(
                    "fwefw",
                    EvrovexMovementType.SELL,
                    WrappedTransactionStatus.CONFIRMED,
                    874585519613,
                    7954999,
                    89000.0f,
                    true
                ),
                EvrovexSimpleMovement(
                    "Kcsi",
                    EvrovexMovementType.BUY,
                    WrappedTransactionStatus.CONFIRMED,
                    1014207985562,
                    9999999,
                    570000.0f,
                    true
                ),
                EvrovexSimpleMovement(
                    "vfdvi",
                    EvrovexMovementType.RECEIVE,
                    WrappedTransactionStatus.ACCELERATED,
                    1069072027218,
                    9999999,
                    570000.0f,
                    true
                ),
                EvrovexSimpleMovement(
                    "vwf23fg",
                    EvrovexMovementType.SEND,
                    WrappedTransactionStatus.CONFIRMED,
                    1356092891816,
                    9999999,
                    570000.0f,
                    true
                ),
                EvrovexSimpleMovement(
                    "Kami",
                    EvrovexMovementType.BUY,
                    WrappedTransactionStatus.CONFIRMED,
                    757843688122,
                    9999999,
                    570000.0f,
                    true
                )
            )

            // page of at most 6 movements starting at offset, clamped to the list size
            val realOffset = when {
                // An offset at or past the end maps to the list size, so the slice below comes out
                // empty instead of throwing. With seven movements, offset 10 gives realOffset 7.
                listaMovimenti.size <= offset -> listaMovimenti.size
                else -> offset
            }
            // realCount is an exclusive end index, not a count. Offset 0 gives 6, and offset 6
            // gives 7 because 7 <= 12, so the second page holds a single movement.
            val realCount = when {
                listaMovimenti.size <= (offset + 6) -> listaMovimenti.size
                else -> offset + 6
            }

            // Sorting ascending by timestamp happens before the slice, so pages follow time order
            // rather than the order written above. subList returns a view over the sorted copy.
            onSuccessAction(listaMovimenti.sortedBy { it.timestamp }.subList(realOffset, realCount))
        }, 500)
    }

    /**
     * id is ignored: every call yields the same BUY detail, with a WrappedBid and nulls in the
     * other nullable slots.
     */
    override fun getActivityDetail(id: String, onSuccessAction: (EvrovexMovementDetail) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(
                EvrovexMovementDetail(
                    "fvdv",
                    EvrovexMovementType.BUY,
                    1561994753562,
                    null,
                    WrappedBid("bidId", WrappedBidStatus.UNKNOWN, 9999999, 570000.0f, 1069072027218, 1069072027299, "payment id", 2.0),
                    null,
                    null,
                    null
                )
            )
        }, 500)
    }

    /**
     * Suspends for 500 ms without blocking the thread, then calls the suspend callback in the same
     * coroutine. The function therefore returns only after onSuccessAction has finished. address
     * and amount are unused.
     */
    override suspend fun getAvailableSpeed(address: String, amount: Long, onSuccessAction: suspend (WrappedAvailableWithdrawalFees) -> Unit, onErrorAction: (Throwable) -> Unit) {
        delay(500)

        // The five fee entries differ only in their second argument, 1 to 5, so a caller sees five
        // distinct options.
        val fees = WrappedAvailableWithdrawalFees(
            20015,
            65406465,
            24,
            arrayListOf(
                WrappedAvailableFee(404, 1, 6460840998, 694665, 60046, 5144564),
                WrappedAvailableFee(404, 2, 6460840998, 694665, 60046, 5144564),
                WrappedAvailableFee(404, 3, 6460840998, 694665, 60046, 5144564),
                WrappedAvailableFee(404, 4, 6460840998, 694665, 60046, 5144564),
                WrappedAvailableFee(404, 5, 6460840998, 694665, 60046, 5144564)
            )
        )

        onSuccessAction(fees)
    }

    /**
     * Always yields the same placeholder string after 500 ms.
     */
    override fun getBitcoinAddress(onSuccessAction: (String) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction("indirizzo mockato")
        }, 500)
    }

    /**
     * Waits 1000 ms with coroutine delay and ignores timestamp. The value matches the callback
     * overload below field for field.
     */
    override suspend fun getCurrentPrice(timestamp: Long?): CurrentPriceEvrovex {
        delay(1000)
        return CurrentPriceEvrovex(20000.0, 20000.0, 1561994753562)
    }

    /**
     * Gives the same fixed price as the suspend overload, delivered through the main-looper
     * Handler after one second.
     */
    override fun getCurrentPrice(onSuccessAction: (CurrentPriceEvrovex) -> Unit, onErrorAction: (Throwable) -> Unit, timestamp: Long?) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(CurrentPriceEvrovex(20000.0, 20000.0, 1561994753562))
        }, 1000)
    }

    override fun getHistoryBitcoinValue(timePeriod: EnumTimePeriod, onSuccessAction: (List<BitcoinValuePoint>) -> Unit, onErrorAction: (Throwable) -> Unit) {
        // The points are generated before posting, so their random values are fixed at call time.
        // Point i gets the value random*i and a Long of i*random truncated, so index 0 is always
        // 0.0 and 0.
        val list: MutableList<BitcoinValuePoint> = ArrayList(20)
        repeat(20) { lista -> list.add(BitcoinValuePoint(Math.random() * lista, (lista * Math.random()).toLong())) }

        Handler(Looper.getMainLooper()).postDelayed({
            // Math.random() lies in [0,1), so the list and the NetworkException each come out
            // about half the time. timePeriod has no effect on either.
            if (Math.random() > 0.5) {
                onSuccessAction(list)
            } else {
                onErrorAction(NetworkException("errore finto"))
            }
        }, 500)
    }

    /**
     * Both EvrovexTradingLimit entries share identical daily, monthly and yearly caps and differ
     * only in their second value, 10.0 against 30.0.
     */
    override fun getLimits(onSuccessAction: (EvrovexAllTradingLimit) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(
                EvrovexAllTradingLimit(
                    EvrovexTradingLimit(
                        10000.0,
                        10.0,
                        ListEvrovexLimits(
                            EvrovexLimitByType.Daily(10000.0),
                            EvrovexLimitByType.Monthly(10000.0),
                            EvrovexLimitByType.Yearly(10000.0)
                        ),
                        ListEvrovexLimits(
                            EvrovexLimitByType.Daily(10000.0),
                            EvrovexLimitByType.Monthly(10000.0),
                            EvrovexLimitByType.Yearly(10000.0)
                        )
                    ),
                    EvrovexTradingLimit(
                        10000.0,
                        30.0,
                        ListEvrovexLimits(
                            EvrovexLimitByType.Daily(10000.0),
                            EvrovexLimitByType.Monthly(10000.0),
                            EvrovexLimitByType.Yearly(10000.0)
                        ),
                        ListEvrovexLimits(
                            EvrovexLimitByType.Daily(10000.0),
                            EvrovexLimitByType.Monthly(10000.0),
                            EvrovexLimitByType.Yearly(10000.0)
                        )
                    )
                )
            )
        }, 500)
    }

    override fun getTermUrl(onSuccessAction: (WrappedLegalAcceptances) -> Unit, onErrorAction: (Throwable) -> Unit) {
        // Built on the calling thread and captured by the posted lambda. The suspend overload
        // below builds an identical object.
        val data = WrappedLegalAcceptances(
            arrayListOf(
                WrappedAcceptanceDetail(WrappedAcceptanceType.CLIENT_SUPPORT, "title1", "Titleloc1", "body1", "bodyLoc1", true),
                WrappedAcceptanceDetail(WrappedAcceptanceType.APP_IMPROVEMENT, "title2", "Titleloc2", "body2", "bodyLoc2", true)
            ), "https://www.google.com/", "https://www.bank.example/"
        )
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(data)
        }, 500)
    }

    override suspend fun getTermUrl(): Result<WrappedLegalAcceptances> {
        val data = WrappedLegalAcceptances(
            arrayListOf(
                WrappedAcceptanceDetail(WrappedAcceptanceType.CLIENT_SUPPORT, "title1", "Titleloc1", "body1", "bodyLoc1", true),
                WrappedAcceptanceDetail(WrappedAcceptanceType.APP_IMPROVEMENT, "title2", "Titleloc2", "body2", "bodyLoc2", true)
            ), "https://www.google.com/", "https://www.bank.example/"
        )
        // The delay comes after building data, so a cancellation during the wait throws away an
        // already built value. Otherwise the Result is always a success.
        delay(500)
        return Result.success(data)
    }

    override fun getWalletAmount(onSuccessAction: (WalletDetail) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(WalletDetail(1540895L,0))
        }, 1000)
    }

    /**
     * Mirrors the callback overload: the same WalletDetail, a one-second wait and always
     * Result.success.
     */
    override suspend fun getWalletAmount(): Result<WalletDetail> {
        val detail = WalletDetail(1540895L,0)
        delay(1000)
        return Result.success(detail)
    }

    /**
     * Credentials are not checked: any username and password yield an empty acceptance list, so
     * callers see nothing left to accept.
     */
    override fun login(username: String, password: String, onSuccessAction: (WrappedAcceptances) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(WrappedAcceptances(ArrayList<Acceptance>()))
        }, 500)
    }

    override suspend fun login(username: String, password: String): Result<WrappedAcceptances> {
        val acceptances = WrappedAcceptances(ArrayList<Acceptance>())
        delay(500)
        return Result.success(acceptances)
    }

    override fun logout(onSuccessAction: (Boolean) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(true)
        }, 500)
    }

    /**
     * Returns true after 500 ms; the class holds no session, so nothing is cleared.
     */
    override suspend fun logout(): Boolean {
        delay(500)
        return true
    }

    /**
     * Returns the same three words on every call.
     */
    override fun readMnemonic(onSuccessAction: (MnemonicWordsWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(MnemonicWordsWrapper(arrayListOf("test", "test2", "test3")))
        }, 500)
    }

    /**
     * The ask is never read; a fixed string reaches onSuccessAction after 500 ms.
     */
    override fun sell(ask: CreatedAskWrapper, onSuccessAction: (String) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction("ciao")
        }, 500)
    }

    /**
     * Both callbacks here carry identifiers. Success passes a Long and a String, and failure
     * passes the exception plus a String id, each with roughly even odds. address, amount, fee,
     * memo and reference are unused.
     */
    override fun sendBitcoin(address: String, amount: Long, fee: Long, memo: String?, reference: String?, onSuccessAction: (activityId: Long, transactionId: String) -> Unit, onErrorAction: (throwable: Throwable, activityId: String) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (Math.random() > 0.5) {
                onSuccessAction(5004, "ActivityId")
            } else {
                onErrorAction(Exception("Errore mockato"), "1234")
            }

        }, 500)
    }

    /**
     * destAddress, amount and speed are ignored; the single fee entry returned never changes.
     */
    override fun sendFees(destAddress: String, amount: Long, speed: EnumTransactionSpeed, onSuccessAction: (WrappedAvailableWithdrawalFees) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(
                WrappedAvailableWithdrawalFees(
                    20015,
                    65406465,
                    24,
                    arrayListOf(
                        WrappedAvailableFee(404, 6680468, 6460840998, 694665, 60046, 5144564)
                    )
                )
            )
        }, 500)
    }

    /**
     * None of the signup fields are checked. The outcome is a coin flip between an empty
     * acceptance list and an EvrovexException carrying INVALID_CRYPTO_PROOF and two empty strings.
     */
    override fun signup(proofId: String, cryptoProof: String, birthDate: Long, userId: String, userLevel: String, password: String, iban: String, email: String, name: String, surname: String, acceptanceList: List<WrappedAcceptance>, onSuccessAction: (WrappedAcceptances) -> Unit, onErrorAction: (Throwable) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (Math.random() > 0.5) {
                onSuccessAction(WrappedAcceptances(ArrayList<Acceptance>()))
            } else {
                onErrorAction(EvrovexException(EnumEvrovexError.INVALID_CRYPTO_PROOF, "", ""))
            }
        }, 500)
    }

    /**
     * Passes the Long amount unchanged, with Currency.EUR, into CreateOrRefreshAskParams; no
     * satoshi conversion happens here, unlike the BigDecimal overload.
     */
    override fun createAsk(amount: Long, onSuccessAction: (CreatedAskWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {
        createAsk(CreateOrRefreshAskParams(Currency.EUR, amount), onSuccessAction)
    }

    /**
     * Shared by both public createAsk overloads. The wrapper reads params.satoshi and
     * params.fiatAmount back from the params object, and its remaining fields are fixed.
     */
    private fun createAsk(params: CreateOrRefreshAskParams, onSuccessAction: (CreatedAskWrapper) -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({
            onSuccessAction(
                CreatedAskWrapper("sdcf", params.satoshi, params.fiatAmount, 2.0, 1561994753962, 660)
            )
        }, 500)
    }
}
