/*
 * Wraps the Evrovex SDK's user, wallet and exchange services behind EvrovexWrapper and turns SDK
 * models into this module's wrapper types. Most methods follow one path: build SDK params, mostly
 * priced in EUR, call a service with a completion lambda, and split its Result with analysis into
 * onSuccessAction or onErrorAction. The suspend variants await the same services instead. They
 * return kotlin.Result, a nullable value or a Boolean, and they do not pass on the SDK error
 * itself. Both public createAsk overloads go through the private createAsk, and every call shares
 * the single evrovex instance.
 */
package it.hype.evrovex

import android.app.Application
import android.util.Base64
import android.util.Log
import com.evrovex.sdk.Evrovex
import com.evrovex.sdk.foundation.operations.ErrorAnalysis
import com.evrovex.sdk.foundation.operations.ValueAnalysis
import com.evrovex.sdk.models.exchange.BidCryptoRequest
import com.evrovex.sdk.models.exchange.CurrentPrice
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshBidParams
import com.evrovex.sdk.models.exchange.params.CurrentPriceParams
import com.evrovex.sdk.models.exchange.params.HistoricalPriceParams
import com.evrovex.sdk.models.exchange.params.PurchaseParams
import com.evrovex.sdk.models.exchange.params.SellParams
import com.evrovex.sdk.models.shared.Result
import com.evrovex.sdk.models.user.Acceptance
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.Account
import com.evrovex.sdk.models.user.CryptoRequest
import com.evrovex.sdk.models.user.Language
import com.evrovex.sdk.models.user.LegalAcceptances
import com.evrovex.sdk.models.user.UserLogin
import com.evrovex.sdk.models.user.params.LegalAcceptancesParams
import com.evrovex.sdk.models.wallet.AvailableWithdrawalFees
import com.evrovex.sdk.models.wallet.Currency
import com.evrovex.sdk.models.wallet.WalletDetails
import com.evrovex.sdk.models.wallet.params.ActivitiesParams
import com.evrovex.sdk.models.wallet.params.ActivityDetailsParams
import com.evrovex.sdk.models.wallet.params.TransactionParams
import com.evrovex.sdk.models.wallet.params.WithdrawalFeesParams
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every public call goes to one Evrovex instance built from the environment's configuration and the
 * Application context. Callback-style methods map SDK errors with
 * EvrovexException.castEvrovexException and fall back to the raw error when the cast yields null.
 */
internal class EvrovexWrapperImpl(context: Application, hypeEvrovexConfig: HypeEvrovexEnvironment) :
    EvrovexWrapper {

    /**
     * Built once in the constructor and used by every method below. It is internal rather than
     * private, so other code in this module can reach the SDK object directly.
     */
    internal val evrovex: Evrovex = Evrovex(hypeEvrovexConfig.configuration, context)

    override fun buy(
        bidID: String,
        proofId: String,
        cryptoProof: String,
        satoshi: Long,
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // The proof arrives as Base64 without line wrapping. Android's Base64.decode throws
        // IllegalArgumentException on malformed input, and that exception reaches the caller
        // directly instead of onErrorAction. The satoshi argument is sent as the proof's expiration.
        val bidCryptoRequest = BidCryptoRequest(
            proofId = proofId,
            cryptoProof = Base64.decode(cryptoProof, Base64.NO_WRAP),
            expiration = satoshi
        )
        // The bid ID from an earlier createBid is passed with the decoded proof. On success the
        // callback gets the bidId that the purchase result reports, not the argument.
        val params = PurchaseParams(bidID, bidCryptoRequest)
        evrovex.exchangeService.purchase(params) {
            it.analysis(
                ValueAnalysis { result -> onSuccessAction(result.bidId) },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                })
        }
    }

    override fun createAsk(type: CurrencyEvrovex, amount: BigDecimal, onSuccessAction: (CreatedAskWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {
        createAsk(
            createOrRefreshAskParams = if(type == CurrencyEvrovex.EUR)
                CreateOrRefreshAskParams(currency = Currency.EUR, fiatAmount = amount.toDouble())
            else
                CreateOrRefreshAskParams(currency = Currency.EUR, satoshi = bitcoinToSatoshi(amount)),
            onSuccessAction = onSuccessAction,
            onErrorAction = { error -> onErrorAction(EvrovexException.castEvrovexException(error) ?: error) }
        )
    }

    /**
     * Picks the amount field the same way as createAsk: fiatAmount for EUR and satoshi otherwise,
     * with the currency fixed at EUR.
     */
    override fun createBid(type: CurrencyEvrovex, amount: BigDecimal, onSuccessAction: (CreatedBidWrapper) -> Unit, onErrorAction: (Throwable) -> Unit) {
        val orRefreshBidParams =
            if(type == CurrencyEvrovex.EUR)
                CreateOrRefreshBidParams(currency = Currency.EUR, fiatAmount = amount.toDouble())
            else
                CreateOrRefreshBidParams(currency = Currency.EUR, satoshi = bitcoinToSatoshi(amount))
        evrovex.exchangeService.createOrRefreshBid(orRefreshBidParams) {
            it.analysis(
                ValueAnalysis { createdBid ->
                    onSuccessAction(CreatedBidWrapper(createdBid))
                },
                ErrorAnalysis {
                    onErrorAction(EvrovexException.castEvrovexException(it) ?: it)
                }
            )
        }
    }

    /**
     * Each EvrovexMovementType is turned into its SDK type with uncast, and the resulting array
     * goes into ActivitiesParams with current as the first argument. The SDK's activities come
     * back one-to-one as EvrovexSimpleMovement, in the same order.
     */
    override fun getActivities(
        onSuccessAction: (List<EvrovexSimpleMovement>) -> Unit,
        onErrorAction: (Throwable) -> Unit,
        current: Int,
        typesFilter: Array<EvrovexMovementType>
    ) {
        val types = typesFilter.map { it.uncast() }.toTypedArray()
        val params = ActivitiesParams(current, types, Currency.EUR)

        evrovex.walletService.walletActivities(params) {
            it.analysis(
                ValueAnalysis { walletActivity ->
                    onSuccessAction(walletActivity.activities.map { EvrovexSimpleMovement(it) })
                },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }

    /**
     * Uses the named value and error form of analysis. The result is the same as the ValueAnalysis
     * and ErrorAnalysis wrappers used in other methods.
     */
    override fun getActivityDetail(
        id: String,
        onSuccessAction: (EvrovexMovementDetail) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        val params = ActivityDetailsParams(id, Currency.EUR)

        evrovex.walletService.activityDetails(params) { sdkResult ->
            sdkResult.analysis(
                value = { activityDetail -> onSuccessAction(EvrovexMovementDetail(activityDetail)) },
                error = { evrovexError -> onErrorAction(EvrovexException.castEvrovexException(evrovexError) ?: evrovexError) }
            )
        }
    }

    /**
     * WithdrawalFeesParams is built here without a speed, unlike sendFees, which passes
     * speed.uncast(). The error callback is plain, but the success callback is suspend, so it is
     * called straight in this coroutine.
     */
    override suspend fun getAvailableSpeed(
        destAddress: String,
        amount: Long,
        onSuccessAction: suspend (WrappedAvailableWithdrawalFees) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        val params = WithdrawalFeesParams(destAddress, amount)
        val res: Result<AvailableWithdrawalFees, Throwable> =
            evrovex.walletService
                .withdrawalFees(params)
                .await()
                .apply {
                    // analysis runs only when the result has an error, and then only its error
                    // branch does anything. A value is handled after the apply block, so a
                    // successful result is not reported twice.
                    if(hasError()) {
                        analysis(
                            value = { /* go on */ },
                            error = { evrovexError ->
                                onErrorAction(EvrovexException.castEvrovexException(evrovexError) ?: evrovexError)
                            }
                        )
                    }
                }
        // When there is no value this returns without calling onSuccessAction. On the error path
        // onErrorAction has already run. A result with neither an error nor a value gets no
        // callback at all.
        if (!res.hasValue()) return

        // value() is cast to the concrete SDK type before wrapping.
        onSuccessAction(WrappedAvailableWithdrawalFees(res.value() as AvailableWithdrawalFees))

    }

    override fun getBitcoinAddress(onSuccessAction: (String) -> Unit, onErrorAction: (Throwable) -> Unit) {
        evrovex.walletService.currentBitcoinAddress {
            it.analysis(
                ValueAnalysis { bitcoinAddress ->
                    onSuccessAction(bitcoinAddress)
                },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }

    /**
     * value is optional. When it is null the params carry only the currency; otherwise it goes as
     * CurrentPriceParams' second argument. The suspend getCurrentPrice below builds its params the
     * same way.
     */
    override fun getCurrentPrice(
        onSuccessAction: (CurrentPriceEvrovex) -> Unit,
        onErrorAction: (Throwable) -> Unit,
        value: Long?
    ) {
        val currentPriceParams = if (value != null) {
            CurrentPriceParams(Currency.EUR, value)
        } else {
            CurrentPriceParams(Currency.EUR)
        }
        evrovex.exchangeService.currentPrice(currentPriceParams) {
            it.analysis(
                ValueAnalysis { currentPrice ->
                    onSuccessAction(CurrentPriceEvrovex(currentPrice))
                },
                ErrorAnalysis {
                    onErrorAction(EvrovexException.castEvrovexException(it) ?: it)
                }
            )
        }
    }

    override fun getHistoryBitcoinValue(
        timePeriod: EnumTimePeriod,
        onSuccessAction: (List<BitcoinValuePoint>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // The pair's first and second elements go to HistoricalPriceParams as the two time
        // arguments, in that order. The sampling step comes from getSeparationInterval on the same
        // period.
        val timePeriodPair = timePeriod.periodInMillisPair()
        evrovex.exchangeService.historicalPrices(
            HistoricalPriceParams(
                Currency.EUR,
                timePeriodPair.first,
                timePeriodPair.second,
                timePeriod.getSeparationInterval()
            )
        ) {
            // Each price point keeps only buyPrice and timestamp, so the list has one
            // BitcoinValuePoint per SDK point, in SDK order.
            it.analysis(
                ValueAnalysis { result ->
                    onSuccessAction(result.prices.map { BitcoinValuePoint(it.buyPrice, it.timestamp) })
                },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }

    override fun getLimits(onSuccessAction: (EvrovexAllTradingLimit) -> Unit, onErrorAction: (Throwable) -> Unit) {
        evrovex.exchangeService.tradingLimits {
            it.analysis(
                ValueAnalysis { sdkLimits ->
                    onSuccessAction(EvrovexAllTradingLimit(sdkLimits))
                },
                ErrorAnalysis {
                    onErrorAction(EvrovexException.castEvrovexException(it) ?: it)
                }
            )
        }
    }

    override fun getTermUrl(
        onSuccessAction: (WrappedLegalAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // The language is always Italian here and in the suspend overload, whatever the caller's
        // locale.
        val params = LegalAcceptancesParams(Language.ITALIAN)
        evrovex.userService.getLegalAcceptances(params) {
            it.analysis(
                ValueAnalysis { legalAcceptances ->
                    onSuccessAction(WrappedLegalAcceptances(legalAcceptances))
                },
                ErrorAnalysis {
                    onErrorAction(EvrovexException.castEvrovexException(it) ?: it)
                }
            )
        }
    }

    /**
     * Suspend form of getTermUrl. Any SDK error becomes a generic Exception with a fixed message,
     * so callers cannot tell error kinds apart the way castEvrovexException allows in the callback
     * form.
     */
    override suspend fun getTermUrl(): kotlin.Result<WrappedLegalAcceptances> {
        val params = LegalAcceptancesParams(Language.ITALIAN)
        val legalAcceptances = evrovex.userService.getLegalAcceptances(params).await()
        return if (legalAcceptances.hasError()) {
            kotlin.Result.failure(Exception("Error in get Evrovex terms suspendable"))
        } else kotlin.Result.success(WrappedLegalAcceptances(legalAcceptances.value() as LegalAcceptances))
    }

    override fun getWalletAmount(onSuccessAction: (WalletDetail) -> Unit, onErrorAction: (Throwable) -> Unit) {
        evrovex.walletService.walletDetails { ris ->
            ris.analysis(
                ValueAnalysis { walletDetails ->
                    onSuccessAction(WalletDetail(walletDetails))
                },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }

    /**
     * Suspend form of getWalletAmount. As with getTermUrl, the SDK error is replaced by a generic
     * Exception, and a result without an error is unwrapped with a cast to WalletDetails.
     */
    override suspend fun getWalletAmount(): kotlin.Result<WalletDetail> {
        val walletDetail = evrovex.walletService.walletDetails().await()
        return if (walletDetail.hasError()) {
            kotlin.Result.failure(Exception("Error in get Evrovex wallet amount suspendable"))
        } else kotlin.Result.success(WalletDetail(walletDetail.value() as WalletDetails))
    }

    override fun login(
        username: String,
        password: String,
        onSuccessAction: (WrappedAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        val loginData = UserLogin(username, password)
        evrovex.userService.login(loginData) { result ->
            result.analysis(
                ValueAnalysis { acceptance ->
                    onSuccessAction(WrappedAcceptances(acceptance))
                },
                ErrorAnalysis { throwable ->
                    onErrorAction(EvrovexException.castEvrovexException(throwable) ?: throwable)
                }
            )
        }
    }

    /**
     * Awaits the same login call as the callback form. On failure it returns a generic Exception,
     * and on success it casts the value to Acceptances before wrapping.
     */
    override suspend fun login(username: String, password: String): kotlin.Result<WrappedAcceptances> {
        val loginData = UserLogin(username, password)
        val signupResult = evrovex.userService.login(loginData).await()

        return if (signupResult.hasError()) {
            kotlin.Result.failure(Exception("Error in get Evrovex login suspendable"))
        } else kotlin.Result.success(WrappedAcceptances(signupResult.value() as Acceptances))
    }

    /**
     * Returns true only when the awaited result holds a value. An SDK error gives false, and the
     * error is not reported anywhere else.
     */
    override suspend fun logout(): Boolean {
        val loggedOut = evrovex.userService.logout().await()
        return loggedOut.hasValue()
    }

    override fun logout(
        onSuccessAction: (Boolean) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Errors are passed on as they are, without castEvrovexException, unlike the other callback
        // methods.
        evrovex.userService.logout { result ->
            result.analysis({ onSuccessAction(it) }, { onErrorAction(it) })
        }
    }

    /**
     * The mnemonic words are wrapped without any change. The error is mapped as in the other
     * callback methods.
     */
    override fun readMnemonic(
        onSuccessAction: (MnemonicWordsWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.walletService.readMnemonic { result ->
            result.analysis(
                ValueAnalysis { mnemonicWords ->
                    onSuccessAction(MnemonicWordsWrapper(mnemonicWords))
                },
                ErrorAnalysis {
                    onErrorAction(EvrovexException.castEvrovexException(it) ?: it)
                }
            )
        }
    }

    override fun sell(
        ask: CreatedAskWrapper,
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Sells using the id of a CreatedAskWrapper from createAsk. On success the callback gets
        // the askId that the sell result reports.
        val params = SellParams(ask.id)
        evrovex.exchangeService.sell(params) {
            it.analysis(
                ValueAnalysis { result -> onSuccessAction(result.askId) },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }

    /**
     * The error callback's second argument is an MFA token. It is non-null only when the mapped
     * error is an EvrovexException whose enumError is MFA_REQUIRED. That token is the kind of
     * value this method accepts as mfaToken alongside mfaCode.
     */
    override fun sendBitcoin(
        destAddress: String,
        amount: Long,
        fees: Long,
        mfaCode: String?,
        mfaToken: String?,
        onSuccessAction: (Long, String) -> Unit,
        onErrorAction: (Throwable, String?) -> Unit
    ) {

        // The MFA fields are set only when mfaCode is non-null. A token given without a code is
        // ignored, and a code given without a token is sent with an empty token.
        val transactionParams = if (mfaCode == null) TransactionParams(
            address = destAddress,
            amount = amount,
            feePerByte = fees
        ) else TransactionParams(
            address = destAddress,
            amount = amount,
            feePerByte = fees,
            mfaToken = mfaToken ?: "",
            mfaCode = mfaCode
        )
        // Logs only whether the MFA code and token are present, never their values.
        Log.d(EvrovexWrapperImpl::class.java.canonicalName,"SEND WITH MFACODE "+(mfaCode != null)+"  MFATOKEN "+(mfaToken != null))
        // On success the callback gets the fees and activity ID reported by the transaction
        // result, which can differ from the fees passed in.
        evrovex.walletService.sendTransaction(transactionParams) {
            // Three error cases reach onErrorAction. If the cast yields null, the raw error is
            // passed with a null token. If it yields an exception other than an MFA_REQUIRED
            // EvrovexException, that exception is passed with a null token. If it is an
            // MFA_REQUIRED EvrovexException, that exception is passed with its mfaToken.
            it.analysis(
                ValueAnalysis { result -> onSuccessAction(result.fees, result.activityId) },
                ErrorAnalysis { error ->
                    EvrovexException.castEvrovexException(error)?.let { evrovexException ->
                        onErrorAction(
                            evrovexException,
                            (evrovexException as? EvrovexException)?.takeIf { it.enumError == EnumEvrovexError.MFA_REQUIRED }?.mfaToken
                        )
                    } ?: onErrorAction(
                        error,
                        null
                    )
                }
            )
        }
    }

    override fun sendFees(
        destAddress: String,
        amount: Long,
        speed: EnumTransactionSpeed,
        onSuccessAction: (WrappedAvailableWithdrawalFees) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Unlike getAvailableSpeed, the chosen speed is converted with uncast and included in the
        // fee request. The result goes to a plain callback instead of a suspend one.
        evrovex.walletService.withdrawalFees(
            WithdrawalFeesParams(
                destAddress,
                amount,
                speed.uncast()
            )
        ) {
            it.analysis(
                ValueAnalysis { awf ->
                    onSuccessAction(WrappedAvailableWithdrawalFees(awf))
                },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }

    override fun signup(
        proofId: String,
        cryptoProof: String,
        satoshi: Long,
        userId: String,
        userLevel: String,
        password: String,
        iban: String,
        email: String,
        name: String,
        surname: String,
        acceptanceList: List<WrappedAcceptance>,
        onSuccessAction: (WrappedAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Each WrappedAcceptance becomes an SDK Acceptance, with its type converted by
        // WrappedAcceptanceType.uncast and its isAccepted flag kept. The list order is preserved.
        val sdkAcceptances = Acceptances(acceptanceList.map {
            Acceptance(
                WrappedAcceptanceType.uncast(it.type),
                it.isAccepted
            )
        })
        // userId is used twice: as the login username here and as userID in the crypto request
        // below.
        val userLogin = UserLogin(userId, password)
        // Same decoding as in buy. Malformed Base64 throws before any request is sent, and the
        // satoshi argument becomes the proof's expiration.
        val cryptoRequest = CryptoRequest(
            proofID = proofId,
            cryptoProof = Base64.decode(cryptoProof, Base64.NO_WRAP),
            proofExpiration = satoshi,
            userID = userId,
            userLevel = userLevel,
            iban = iban,
            email = email,
            firstName = name,
            lastName = surname
        )

        // The account bundles the login, acceptances and proof request. The success lambda is the
        // first argument of analysis and the error lambda is the trailing one.
        evrovex.userService.signup(Account(userLogin, sdkAcceptances, cryptoRequest)) {
            it.analysis(
                { value -> onSuccessAction(WrappedAcceptances(value)) }
            ) { error -> onErrorAction(EvrovexException.castEvrovexException(error) ?: error) }
        }
    }

    /**
     * ofSatoshi goes to CreateOrRefreshAskParams as its second positional argument with EUR as the
     * currency. Errors are mapped here on top of the mapping inside the private createAsk.
     */
    override fun createAsk(
        ofSatoshi: Long,
        onSuccessAction: (CreatedAskWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        val paramsCreateAsk = CreateOrRefreshAskParams(Currency.EUR, ofSatoshi)
        createAsk(paramsCreateAsk, onSuccessAction) { error ->
            onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
        }
    }

    /**
     * Runs on Dispatchers.IO and returns null whenever the awaited result has no value. The SDK
     * error is dropped, so a null result does not say why the price is missing.
     */
    override suspend fun getCurrentPrice(onLoad: Long?): CurrentPriceEvrovex? {
        return withContext(Dispatchers.IO) {
            val currentPriceParams = if (onLoad != null) {
                CurrentPriceParams(Currency.EUR, onLoad)
            } else {
                CurrentPriceParams(Currency.EUR)
            }
            val currentPrice = evrovex.exchangeService.currentPrice(currentPriceParams).await()
            if (!currentPrice.hasValue()) return@withContext null

            CurrentPriceEvrovex(currentPrice.value() as CurrentPrice)
        }
    }

    /**
     * Shared by both public createAsk overloads, which differ only in how they build the params.
     * The success path always wraps the SDK's created ask in CreatedAskWrapper, which sell later
     * reads through its id.
     */
    private fun createAsk(
        createOrRefreshAskParams: CreateOrRefreshAskParams,
        onSuccessAction: (CreatedAskWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.exchangeService.createOrRefreshAsk(createOrRefreshAskParams) {
            it.analysis(
                ValueAnalysis { createdAsk ->
                    onSuccessAction(CreatedAskWrapper(createdAsk))
                },
                ErrorAnalysis { error ->
                    onErrorAction(EvrovexException.castEvrovexException(error) ?: error)
                }
            )
        }
    }
}
