/*
 * Bridges the app's EvrovexWrapper contract to the Evrovex SDK. Each public method builds SDK
 * parameter objects from plain arguments or wrapper types, calls the SDK's wallet, exchange or
 * user service, and usually converts the returned SDK model into a wrapper type. Most methods are
 * callback based: the SDK hands back a result whose analysis call routes it either to
 * onSuccessAction or, after error conversion, to onErrorAction. The suspend variants instead await
 * the SDK call and check hasValue or hasError themselves. All calls share one Evrovex instance
 * created with the class, and every request that takes a currency uses EUR.
 */
package it.hype.evrovex

import android.app.Application
import android.util.Base64
import android.util.Log

import com.evrovex.sdk.Evrovex
import com.evrovex.sdk.models.exchange.AllTradingLimits
import com.evrovex.sdk.models.exchange.BidCryptoRequest
import com.evrovex.sdk.models.exchange.CreatedAsk
import com.evrovex.sdk.models.exchange.CreatedBid
import com.evrovex.sdk.models.exchange.CurrentPrice
import com.evrovex.sdk.models.exchange.HistoricalPrices
import com.evrovex.sdk.models.exchange.PurchaseResult
import com.evrovex.sdk.models.exchange.SellResult
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshBidParams
import com.evrovex.sdk.models.exchange.params.CurrentPriceParams
import com.evrovex.sdk.models.exchange.params.HistoricalPriceParams
import com.evrovex.sdk.models.exchange.params.PurchaseParams
import com.evrovex.sdk.models.exchange.params.SellParams
import com.evrovex.sdk.models.user.Acceptance
import com.evrovex.sdk.models.user.Acceptances
import com.evrovex.sdk.models.user.Account
import com.evrovex.sdk.models.user.CryptoRequest
import com.evrovex.sdk.models.user.Language
import com.evrovex.sdk.models.user.LegalAcceptances
import com.evrovex.sdk.models.user.MnemonicWords
import com.evrovex.sdk.models.user.UserLogin
import com.evrovex.sdk.models.user.params.LegalAcceptancesParams
import com.evrovex.sdk.models.wallet.ActivityDetails
import com.evrovex.sdk.models.wallet.AvailableWithdrawalFees
import com.evrovex.sdk.models.wallet.Currency
import com.evrovex.sdk.models.wallet.WalletActivities
import com.evrovex.sdk.models.wallet.WalletDetails
import com.evrovex.sdk.models.wallet.params.ActivitiesParams
import com.evrovex.sdk.models.wallet.params.ActivityDetailsParams
import com.evrovex.sdk.models.wallet.params.SentTransaction
import com.evrovex.sdk.models.wallet.params.TransactionParams
import com.evrovex.sdk.models.wallet.params.WithdrawalFeesParams

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adapts the Evrovex SDK to EvrovexWrapper by turning SDK models into wrapper types. On the error
 * paths, a throwable that castEvrovexException can convert arrives as a EvrovexException, and any
 * other throwable is passed through unchanged.
 */
class ImplEvrovexWrapper(context: Application, hypeEvrovexConfig: HypeEvrovexEnvironment): EvrovexWrapper {

    /**
     * Built once from the environment's configuration and the Application, and used by every
     * method, so all calls go through the same SDK instance and its services.
     */
    private val evrovex = Evrovex(hypeEvrovexConfig.configuration, context)

    /**
     * Reads the wallet's mnemonic words through the wallet service and wraps the SDK model in
     * MnemonicWordsWrapper before handing it to the caller.
     */
    override fun readMnemonic(
        onSuccessAction: (MnemonicWordsWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.walletService.readMnemonic { result ->
            result.analysis(
                { mnemonicWords: MnemonicWords ->
                    onSuccessAction.invoke(MnemonicWordsWrapper(mnemonicWords))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Registers a user by packing three groups into one SDK Account: login credentials, the
     * accepted legal terms, and a crypto request carrying the decoded proof and the user's
     * personal and banking data. On success the caller receives the acceptances the SDK returns,
     * wrapped.
     */
    override fun signup(
        proofId: String,
        cryptoProof: String,
        proofExpiration: Long,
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
        // userId goes into both the credentials and the crypto request, so the login name and the
        // id inside the proof request are always the same value.
        evrovex.userService.signup(
            Account(
                credentials = UserLogin(userId, password),
                acceptances = Acceptances(acceptanceList.map {
                    // Each wrapped acceptance is mapped one to one, with its type turned back into
                    // the SDK enum by uncast; an empty list gives an empty Acceptances.
                    Acceptance(
                        type = WrappedAcceptanceType.uncast(it.type),
                        isAccepted = it.isAccepted
                    )
                }),
                cryptoRequest = CryptoRequest(
                    id = proofId,
                    proof = Base64.decode(cryptoProof, Base64.NO_WRAP),
                    expiration = proofExpiration,
                    userId = userId,
                    userLevel = userLevel,
                    iban = iban,
                    email = email,
                    name = name,
                    surname = surname,
                )
            )
        ) { result ->
            result.analysis(
                { acceptances: Acceptances ->
                    onSuccessAction.invoke(WrappedAcceptances(acceptances))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Callback form of the price query. When amount is given, the SDK is asked to price that
     * amount; otherwise it is asked for the plain EUR price.
     */
    override fun getCurrentPrice(
        onSuccessAction: (CurrentPriceEvrovex) -> Unit,
        onErrorAction: (Throwable) -> Unit,
        amount: Long?
    ) {
        // Chooses between the two parameter shapes. For example, amount 5000 gives
        // CurrentPriceParams(EUR, amount = 5000), while a null amount gives
        // CurrentPriceParams(EUR) with no amount set.
        val params = amount?.let { CurrentPriceParams(currency = Currency.EUR, amount = it) }
            ?: CurrentPriceParams(currency = Currency.EUR)
        evrovex.exchangeService.currentPrice(params) { result ->
            result.analysis(
                { currentPrice: CurrentPrice ->
                    onSuccessAction.invoke(CurrentPriceEvrovex(currentPrice))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Suspend form of the price query, run on Dispatchers.IO. It yields null instead of raising
     * when the SDK result holds no value, so callers see only that no price is available, without
     * the error detail.
     */
    override suspend fun getCurrentPrice(amount: Long?): CurrentPriceEvrovex? =
        withContext(Dispatchers.IO) {

            val params = amount?.let { CurrentPriceParams(currency = Currency.EUR, amount = it) }
                ?: CurrentPriceParams(currency = Currency.EUR)
            // Suspends until the SDK call completes; the result is then inspected directly rather
            // than through analysis.
            val result = evrovex.exchangeService.currentPrice(params).await()

            if (result.hasValue()) {
                // The result's value is cast to CurrentPrice because this call's success type is
                // known to be CurrentPrice.
                return@withContext CurrentPriceEvrovex(result.value() as CurrentPrice)
            }

            return@withContext null
        }

    /**
     * Completes a purchase for an existing bid, identified by bidID, signing it with a proof
     * request. On success only the bid id returned by the SDK reaches the caller.
     */
    override fun buy(
        bidID: String,
        proofId: String,
        cryptoProof: String,
        expiration: Long,
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Base64.decode runs before any SDK call. Malformed input makes it throw
        // IllegalArgumentException to the caller of buy, and onErrorAction is not invoked. The
        // same holds for cryptoProof in signup.
        val bidCryptoRequest = BidCryptoRequest(
            id = proofId,
            proof = Base64.decode(cryptoProof, Base64.NO_WRAP),
            expiration = expiration
        )
        evrovex.exchangeService.purchase(PurchaseParams(bidID, bidCryptoRequest)) { result ->
            result.analysis(
                { buyResult: PurchaseResult ->
                    onSuccessAction.invoke(buyResult.bidId)
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Executes the sale of an ask created earlier with createAsk. Only the ask's id is sent, and
     * on success the caller receives the ask id reported by the SDK.
     */
    override fun sell(
        ask: CreatedAskWrapper,
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.exchangeService.sell(SellParams(ask.id)) { result ->
            result.analysis(
                { sellResult: SellResult ->
                    onSuccessAction.invoke(sellResult.askId)
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Fetches EUR price history for the chosen period and reduces each SDK price entry to a
     * BitcoinValuePoint of buy price and timestamp.
     */
    override fun getHistoryBitcoinValue(
        timePeriod: EnumTimePeriod,
        onSuccessAction: (List<BitcoinValuePoint>) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // The pair's first element is used as the start date and its second as the end date. The
        // spacing between points comes from the period's separationInterval.
        val period = timePeriod.periodInMillisPair()
        evrovex.exchangeService.historicalPrices(
            HistoricalPriceParams(
                currency = Currency.EUR,
                startDate = period.first,
                endDate = period.second,
                interval = timePeriod.separationInterval
            )
        ) { result ->
            result.analysis(
                { prices: HistoricalPrices ->
                    onSuccessAction.invoke(prices.prices.map {
                        // Only buyPrice is kept, so any other price fields in the SDK entry are
                        // dropped from the chart data.
                        BitcoinValuePoint(
                            bitcoinValue = it.buyPrice,
                            date = it.timestamp
                        )
                    })
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Creates or refreshes a sell offer. type says how amount is expressed: as a euro amount, or
     * in bitcoin converted to satoshi. The quote currency sent to the SDK is EUR in both cases.
     */
    override fun createAsk(
        type: CurrencyEvrovex,
        amount: BigDecimal,
        onSuccessAction: (CreatedAskWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // For example, type EUR with amount 25.00 sends amount = 25.0 as a Double. Any other type
        // sends satoshiAmount = bitcoinToSatoshi(amount) and no euro amount.
        val params = when(type) {
            CurrencyEvrovex.EUR -> CreateOrRefreshAskParams(
                currency = Currency.EUR,
                amount = amount.toDouble()
            )
            else -> {
                CreateOrRefreshAskParams(
                    currency = Currency.EUR,
                    satoshiAmount = bitcoinToSatoshi(amount)
                )
            }
        }

        // Hands off to the private createAsk, which makes the SDK call and wraps the result.
        createAsk(
            params,
            onSuccessAction,
            { t -> onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t) }
        )
    }

    /**
     * Overload for callers that already hold a satoshi amount, so no BigDecimal conversion
     * happens.
     */
    override fun createAsk(
        satoshiAmount: Long,
        onSuccessAction: (CreatedAskWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        createAsk(
            CreateOrRefreshAskParams(
            currency = Currency.EUR,
            satoshiAmount = satoshiAmount
        ), onSuccessAction, { t -> onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t) })
    }

    /**
     * Shared tail of both public createAsk overloads. It sends the prepared params and wraps the
     * SDK's CreatedAsk so it can later be passed to sell.
     */
    private fun createAsk(
        params: CreateOrRefreshAskParams,
        onSuccessAction: (CreatedAskWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.exchangeService.createOrRefreshAsk(params) { result ->
            result.analysis(
                { createdAsk: CreatedAsk ->
                    onSuccessAction.invoke(CreatedAskWrapper(createdAsk))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Creates or refreshes a buy offer, using the same currency rule as createAsk: EUR sends a
     * euro amount, any other type sends a satoshi amount, and the quote currency is always EUR.
     * The resulting bid's id is what buy expects.
     */
    override fun createBid(
        type: CurrencyEvrovex,
        amount: BigDecimal,
        onSuccessAction: (CreatedBidWrapper) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        val params = when(type) {
            CurrencyEvrovex.EUR -> CreateOrRefreshBidParams(
                currency = Currency.EUR,
                amount = amount.toDouble()
            )
            else -> {
                CreateOrRefreshBidParams(
                    currency = Currency.EUR,
                    satoshiAmount = bitcoinToSatoshi(amount)
                )
            }
        }
        evrovex.exchangeService.createOrRefreshBid(params) { result ->
            result.analysis(
                { sdkBid: CreatedBid ->
                    onSuccessAction.invoke(CreatedBidWrapper(sdkBid))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Loads wallet details and hands them to the caller wrapped as WalletDetail.
     */
    override fun getWalletAmount(
        onSuccessAction: (WalletDetail) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.walletService.walletDetails { ris ->
            ris.analysis(
                { details: WalletDetails ->
                    onSuccessAction.invoke(WalletDetail(details))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Returns the wallet's current receiving address.
     */
    override fun getBitcoinAddress(
        onSuccessAction: (String) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // onSuccessAction is passed straight to analysis because the SDK's success value is
        // already a String and needs no wrapping.
        evrovex.walletService.currentBitcoinAddress { result ->
            result.analysis(
                onSuccessAction,
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Loads the legal acceptance documents, always requested in Italian, and wraps them for the
     * caller.
     */
    override fun getTermUrl(
        onSuccessAction: (WrappedLegalAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.userService.getLegalAcceptances(LegalAcceptancesParams(language = Language.ITALIAN)) { result ->
            result.analysis(
                { acceptances: LegalAcceptances ->
                    onSuccessAction.invoke(WrappedLegalAcceptances(acceptances))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Sends bitcoin to an address. Fees and the new activity id are reported on success. On
     * failure the error is reported together with an MFA token, which the callers use to retry
     * with a code.
     */
    override fun sendBitcoin(
        address: String,
        satoshiAmount: Long,
        feePerByte: Long,
        mfaCode: String?,
        mfaToken: String?,
        onSuccessAction: (fees: Long, activityId: String) -> Unit,
        onErrorAction: (Throwable, mfaToken: String?) -> Unit
    ) {
        // The MFA fields are added only when mfaCode is non-null. If mfaCode is null, any mfaToken
        // passed in is ignored and a plain transaction is sent.
        val transactionParams = mfaCode?.let{
            TransactionParams(
                to = address,
                amount = satoshiAmount,
                feePerByte = feePerByte,
                mfaToken = mfaToken ?: "",
                mfaCode = mfaCode
            )
        } ?: TransactionParams(
            to = address,
            amount = satoshiAmount,
            feePerByte = feePerByte
        )
        // Only whether each MFA value is non-null is logged, so the code and token values
        // themselves are not written to the log.
        Log.d(ImplEvrovexWrapper::class.java.canonicalName,"SEND WITH MFACODE ${mfaCode != null}  MFATOKEN ${mfaToken != null}")
        evrovex.walletService.sendTransaction(transactionParams) { result ->
            result.analysis(
                { sentTransaction: SentTransaction ->
                    onSuccessAction.invoke(sentTransaction.fees, sentTransaction.activityId)
                },
                { error: Throwable ->
                    val evrovexException = EvrovexException.castEvrovexException(error)
                    // the MFA token is only forwarded when the SDK asks for MFA
                    val evrovexExceptionMfa = evrovexException?.let {
                        // The MFA token is passed on only for MFA_REQUIRED. Every other Evrovex
                        // error reaches the caller with a null token.
                        if (it.enumError == EnumEvrovexError.MFA_REQUIRED) it else null
                    }
                    // Exactly one of this line and the next runs, so onErrorAction is invoked once
                    // per failure. A non-Evrovex throwable is forwarded unchanged with a null token.
                    if (evrovexException != null) onErrorAction.invoke(evrovexException, evrovexExceptionMfa?.mfaToken)

                    if (evrovexException == null) onErrorAction.invoke(error, null)
                }
            )
        }
    }

    /**
     * Loads one wallet activity by id, with values in EUR, and wraps it as EvrovexMovementDetail.
     */
    override fun getActivityDetail(
        id: String,
        onSuccessAction: (EvrovexMovementDetail) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.walletService.activityDetails(
            ActivityDetailsParams(
                id = id,
                currency = Currency.EUR
            )
        ) { result ->
            result.analysis(
                { activityDetail: ActivityDetails ->
                    onSuccessAction.invoke(EvrovexMovementDetail(activityDetail))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Loads a page of wallet activities starting at index, filtered to the given movement types,
     * and maps each SDK activity to EvrovexSimpleMovement.
     */
    override fun getActivities(
        onSuccessAction: (List<EvrovexSimpleMovement>) -> Unit,
        onErrorAction: (Throwable) -> Unit,
        index: Int,
        type: Array<EvrovexMovementType>
    ) {
        // Each wrapper type is mapped back to its SDK value with uncast. The resulting array keeps
        // the order and length of type.
        evrovex.walletService.walletActivities(
            ActivitiesParams(
                index = index,
                types = type.map { it.uncast() }.toTypedArray(),
                currency = Currency.EUR
            )
        ) { result ->
            result.analysis(
                { data: WalletActivities ->
                    onSuccessAction.invoke(data.activities.map {
                        EvrovexSimpleMovement(it)
                    })
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Asks the SDK for the withdrawal fees of sending satoshiAmount to destAddress at one chosen
     * speed, converted to the SDK's speed enum with uncast.
     */
    override fun sendFees(
        destAddress: String,
        satoshiAmount: Long,
        speed: EnumTransactionSpeed,
        onSuccessAction: (WrappedAvailableWithdrawalFees) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.walletService.withdrawalFees(
            WithdrawalFeesParams(
                destination = destAddress,
                amount = satoshiAmount,
                transactionSpeed = speed.uncast()
            )
        ) { result ->
            result.analysis(
                { awf: AvailableWithdrawalFees ->
                    onSuccessAction.invoke(WrappedAvailableWithdrawalFees(awf))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Suspend fee query that, unlike sendFees, sets no speed, so the SDK's answer is used to offer
     * the available speeds. It awaits in the caller's coroutine context, without switching
     * dispatcher.
     */
    override suspend fun getAvailableSpeed(
        destAddress: String,
        satoshiAmount: Long,
        onSuccessAction: suspend (WrappedAvailableWithdrawalFees) -> Unit,
        onErrorAction: (Throwable) -> Unit,
    ) {

        val params = WithdrawalFeesParams(
            destination = destAddress,
            amount = satoshiAmount
        )

        val ris = evrovex.walletService.withdrawalFees(params).await()

        // analysis is called with an empty success branch only to reach the error branch, so the
        // error goes through the same conversion as everywhere else.
        if (ris.hasError()) {
            ris.analysis({ _: AvailableWithdrawalFees ->

            },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                })
        }
        // When there is no value, for example after an error, the method ends without invoking
        // onSuccessAction.
        if (!ris.hasValue()) return
        // onSuccessAction is itself a suspend function, so the caller may do more suspending work
        // before this method returns.
        onSuccessAction.invoke(WrappedAvailableWithdrawalFees(ris.value() as AvailableWithdrawalFees))
        return
    }

    /**
     * Loads the account's trading limits and wraps them as EvrovexAllTradingLimit.
     */
    override fun getLimits(
        onSuccessAction: (EvrovexAllTradingLimit) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.exchangeService.tradingLimits { result ->
            result.analysis(
                { sdkLimits: AllTradingLimits ->
                    onSuccessAction.invoke(EvrovexAllTradingLimit(sdkLimits))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Logs in with username and password. On success the caller receives the user's legal
     * acceptances, wrapped, as with signup.
     */
    override fun login(
        username: String,
        password: String,
        onSuccessAction: (WrappedAcceptances) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        evrovex.userService.login(UserLogin(username, password)) { result ->
            result.analysis(
                { acceptances: Acceptances ->
                    onSuccessAction.invoke(WrappedAcceptances(acceptances))
                },
                { t: Throwable ->
                    onErrorAction.invoke(EvrovexException.castEvrovexException(t) ?: t)
                }
            )
        }
    }

    /**
     * Reports whether the logout result carries a value. The Boolean inside that value is not
     * read, and errors are reduced to false.
     */
    override suspend fun logout(): Boolean {
        val ris = evrovex.userService.logout().await()
        return ris.hasValue()
    }

    /**
     * Callback form of logout. Both branches of the SDK result go straight to the caller's
     * lambdas.
     */
    override fun logout(
        onSuccessAction: (Boolean) -> Unit,
        onErrorAction: (Throwable) -> Unit
    ) {
        // Unlike the other callback methods, errors reach onErrorAction exactly as the SDK gives
        // them, without castEvrovexException.
        evrovex.userService.logout { result ->
            result.analysis(onSuccessAction, onErrorAction)
        }
    }

}
