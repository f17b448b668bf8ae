package com.evrovex.sdk.services.wallet

import com.evrovex.sdk.foundation.operations.ServiceCompletion
import com.evrovex.sdk.models.shared.Result
import com.evrovex.sdk.models.user.MnemonicWords
import com.evrovex.sdk.models.wallet.ActivityDetails
import com.evrovex.sdk.models.wallet.AvailableWithdrawalFees
import com.evrovex.sdk.models.wallet.WalletActivities
import com.evrovex.sdk.models.wallet.WalletDetails
import com.evrovex.sdk.models.wallet.params.ActivitiesParams
import com.evrovex.sdk.models.wallet.params.ActivityDetailsParams
import com.evrovex.sdk.models.wallet.params.SentTransaction
import com.evrovex.sdk.models.wallet.params.TransactionParams
import com.evrovex.sdk.models.wallet.params.WithdrawalFeesParams
import kotlinx.coroutines.Deferred

/**
 * Every call comes in two forms: one returns a Deferred for coroutine callers, and the other takes
 * a ServiceCompletion for callers without coroutines.
 */
interface WalletService {

    /** Reads the mnemonic phrase, could return an error if failed to read. */
    fun readMnemonic(): Deferred<Result<MnemonicWords, Throwable>>
    /**
     * Callback form of readMnemonic: the words or the read error arrive in completion, and nothing
     * is returned.
     */
    fun readMnemonic(completion: ServiceCompletion<MnemonicWords>)

    /** Gets the available withdrawal fees. */
    fun withdrawalFees(params: WithdrawalFeesParams): Deferred<Result<AvailableWithdrawalFees, Throwable>>
    /**
     * The params decide which fees are returned; the callback form delivers the same Result
     * through completion.
     */
    fun withdrawalFees(params: WithdrawalFeesParams, completion: ServiceCompletion<AvailableWithdrawalFees>)

    /** Gets the user's current wallet details */
    fun walletDetails(): Deferred<Result<WalletDetails, Throwable>>
    fun walletDetails(completion: ServiceCompletion<WalletDetails>)

    /** Gets the user's wallet activities */
    fun walletActivities(params: ActivitiesParams): Deferred<Result<WalletActivities, Throwable>>
    fun walletActivities(params: ActivitiesParams, completion: ServiceCompletion<WalletActivities>)

    /**
     * Returns details about an activity.
     */
    fun activityDetails(params: ActivityDetailsParams): Deferred<Result<ActivityDetails, Throwable>>
    fun activityDetails(params: ActivityDetailsParams, completion: ServiceCompletion<ActivityDetails>)

    /** Gets the current bitcoin address */
    fun currentBitcoinAddress(): Deferred<Result<String, Throwable>>
    fun currentBitcoinAddress(completion: ServiceCompletion<String>)

    /** Sends a transaction from the user's wallet. */
    fun sendTransaction(params: TransactionParams): Deferred<Result<SentTransaction, Throwable>>
    /**
     * Callback form: the sent transaction or the failure reaches completion instead of a returned
     * Deferred.
     */
    fun sendTransaction(params: TransactionParams, completion: ServiceCompletion<SentTransaction>)
}
