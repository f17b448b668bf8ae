package it.hype.evrovex

import java.math.BigDecimal

/**
 * Most operations come as callback methods. Some also have a suspend twin, and these differ in how
 * they report failure: some return Result, others return the value directly.
 */
interface EvrovexWrapper {
    /**
     * Log in the user to Evrovex.
     *
     * @param username The username for the user.
     * @param password The password for the user.
     * @param onSuccess Callback when login is successful, provides the acceptances.
     * @param onError Callback in case of an error.
     */
    fun login(
        username: String,
        password: String,
        onSuccess: (WrappedAcceptances) -> Unit,
        onError: (Throwable) -> Unit
    )


    /**
     * Suspend twin of the callback login. Failure comes back as a failed Result, not through
     * onError.
     */
    suspend fun login(
        username: String,
        password: String,
    ): Result<WrappedAcceptances>

    /**
     * Get the current date price of the bitcoin.
     *
     * @param onSuccess Callback that provides the bitcoin current price.
     * @param onError Callback in case of an error.
     * @param dateTimestamp The timestamp of the specific date. If no date is provided, the current price is returned.
     */
    fun getCurrentPrice(
        onSuccess: (CurrentPriceEvrovex) -> Unit,
        onError: (Throwable) -> Unit,
        dateTimestamp: Long? = null
    )

    /**
     * Unlike the Result-returning twins, this returns the price directly, so there is no Result to
     * inspect on failure.
     */
    suspend fun getCurrentPrice(
        dateTimestamp: Long? = null
    ): CurrentPriceEvrovex?


    /**
     * Retrieves the bitcoin address linked to the user's wallet.
     *
     * @param onSuccess Callback when the bitcoin address is successfully retrieved. Provides the address as a String.
     * @param onError Callback in case of an error during the retrieval process.
     */
    fun getBitcoinAddress(
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    )


    /**
     * Provides the legal acceptances to show. Its suspend twin below returns them as a Result.
     */
    fun getTermUrl(
        onSuccess: (
            WrappedLegalAcceptances
        ) -> Unit,
        onError: (Throwable) -> Unit
    )

    suspend fun getTermUrl(): Result<WrappedLegalAcceptances>
    /**
     * Get a list of the latest movements
     *
     * @param onSuccess Callback provides the list of [EvrovexSimpleMovement].
     * @param onError Callback in case of an error.
     * @param count Number of items in the list
     * @param types List of the types requested (default all)
     */
    fun getActivities(
        onSuccess: (List<EvrovexSimpleMovement>) -> Unit,
        onError: (Throwable) -> Unit,
        count: Int = 0,
        types: Array<EvrovexMovementType> = EvrovexMovementType.all
    )

    /**
     * Fetches the detailed information of a specific activity.
     *
     * @param id The unique identifier of the activity.
     * @param onSuccess Callback when the activity detail is successfully retrieved. Provides the details as a [EvrovexMovementDetail].
     * @param onError Callback in case of an error during the retrieval process.
     */
    fun getActivityDetail(
        id: String,
        onSuccess: (EvrovexMovementDetail) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Retrieves the trading limits.
     *
     * @param onSuccess Callback when the limits are successfully retrieved. Provides a [EvrovexAllTradingLimit] object containing the limits.
     * @param onError Callback in case of an error during the retrieval process.
     */
    fun getLimits(
        onSuccess: (EvrovexAllTradingLimit) -> Unit,
        onError: (Throwable) -> Unit
    )


    /**
     * Although suspend, it still reports through callbacks. onSpeed may suspend but onError
     * cannot. amount defaults to 0.
     */
    suspend fun getAvailableSpeed(
        id: String,
        amount: Long = 0,
        onSpeed: suspend (WrappedAvailableWithdrawalFees) -> Unit,
        onError: (Throwable) -> Unit
    )
    /**
     * Not suspend. The requested speed is passed explicitly, unlike getAvailableSpeed.
     */
    fun sendFees(
        address: String,
        amount: Long = 0,
        speed: EnumTransactionSpeed,
        onSuccess: (WrappedAvailableWithdrawalFees) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Transfer an amount of bitcoin to a particular address
     *
     * @param address The address of the recipient.
     * @param amount The amount to send in satoshis.
     * @param fee The fee to be paid for the transaction in satoshis.
     * @param label Optional label for the transaction. Default is null.
     * @param memo Optional memo attached to the transaction. Default is null.
     */
    fun sendBitcoin(
        address: String,
        amount: Long,
        fee: Long,
        label: String? = null,
        memo: String? = null,
        onSuccess: (Long, String) -> Unit,
        onError: (Throwable, String?) -> Unit
    )

    /**
     * Retrieve the amount of bitcoin and euro in the user's wallet.
     *
     * @param onSuccess Callback provides [WalletDetail] object representing the user's wallet. Contain the amount of bitcoin and the equivalent of the real european coin
     * @param onError Callback in case of an error.
     *
     */
    fun getWalletAmount(
        onSuccess: (WalletDetail) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Suspend twin of the callback getWalletAmount, returning a Result.
     */
    suspend fun getWalletAmount(): Result<WalletDetail>

    /**
     * Retrieves the mnemonic words associated with the user's wallet.
     *
     * @param onSuccess Callback when the mnemonic words are successfully retrieved. Provides a [MnemonicWordsWrapper] object containing the words.
     * @param onError Callback in case of an error during the retrieval process.
     */
    fun readMnemonic(
        onSuccess: (MnemonicWordsWrapper) -> Unit,
        onError: (Throwable) -> Unit
    )


    /**
     * Retrieves a history of the value of Bitcoin over a specific time period.
     *
     * @param period The time period for which the history is to be fetched.
     * @param onSuccess Callback when the history is successfully retrieved. Provides a list of [BitcoinValuePoint] representing the history.
     * @param onError Callback in case of an error during the retrieval process.
     */
    fun getHistoryBitcoinValue(
        period: EnumTimePeriod,
        onSuccess: (List<BitcoinValuePoint>) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Takes a Long amount with no currency. The overload below takes a currency with a decimal
     * amount.
     */
    fun createAsk(
        amount: Long,
        onSuccess: (CreatedAskWrapper) -> Unit,
        onError: (Throwable) -> Unit)

    /**
     * Picked over the Long overload whenever a currency and BigDecimal are passed.
     */
    fun createAsk(
        currency: CurrencyEvrovex,
        amount: BigDecimal,
        onSuccess: (CreatedAskWrapper) -> Unit,
        onError: (Throwable) -> Unit)

    /**
     * Bids exist only in the currency-and-decimal form.
     */
    fun createBid(
        currency: CurrencyEvrovex,
        amount: BigDecimal,
        onSuccess: (CreatedBidWrapper) -> Unit,
        onError: (Throwable) -> Unit)

    /**
     * Takes currency and payment method as plain strings, not CurrencyEvrovex.
     */
    fun buy(
        productId: String,
        currency: String,
        paymentMethod: String,
        amount: Long,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    )




    /**
     * Sell bitcoin using an ask created with createAsk.
     *
     * @param ask: result to the createAsk call
     * @param onSuccess Callback when the sale succeeds. Provides the id of the transaction.
     * @param onError Callback in case of an error.
     */
    fun sell(
        ask: CreatedAskWrapper,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit
    )


    /**
     * Register a new user
     *
     * @param email The email for the new user.
     * @param password The password for the new user.
     * @param birthTimestamp The birth date of the user in milliseconds (Unix time).
     * @param firstName The first name of the user.
     * @param lastName The last name of the user.
     * @param address The address of the user.
     * @param city The city where the user resides.
     * @param zipCode The postal code of the user.
     * @param country The country of residence of the user.
     * @param phone The phone number of the user.
     * @param acceptances A list of [WrappedAcceptance]
     */
    fun signup(
        email: String,
        password: String,
        birthTimestamp: Long,
        firstName: String,
        lastName: String,
        address: String,
        city: String,
        zipCode: String,
        country: String,
        phone: String,
        acceptances: List<WrappedAcceptance>,
        onSuccess: (
            WrappedAcceptances
        ) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Log out the current user from the application.
     *
     * @param onSuccess Callback to get the logout result.
     * @param onError Callback in case of an error.
     */
    fun logout(
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Returns the logout result directly rather than as a Result.
     */
    suspend fun logout(): Boolean
}
