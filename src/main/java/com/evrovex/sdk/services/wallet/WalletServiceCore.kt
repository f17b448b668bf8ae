/*
 * Implements the wallet service by turning each public call into one run of a wallet operation
 * through BaseService.executeOperation. Every request goes through a private underscore helper
 * that builds a new operation from the container and passes it the request params (or null for
 * calls without input) plus a completion. The Kotlin overloads pass a completion that does nothing
 * and return the Deferred that executeOperation yields, so callers await the result. The Java
 * overloads pass the caller's completion and drop the Deferred, so their results arrive only
 * through that callback.
 */
package com.evrovex.sdk.services.wallet

import com.evrovex.sdk.foundation.container.Container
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
import com.evrovex.sdk.services.BaseService
import com.evrovex.sdk.services.wallet.operations.ActivityDetailsOperation
import com.evrovex.sdk.services.wallet.operations.CurrentAddressOperation
import com.evrovex.sdk.services.wallet.operations.ReadMnemonicOperation
import com.evrovex.sdk.services.wallet.operations.SendTransactionOperation
import com.evrovex.sdk.services.wallet.operations.WalletActivitiesOperation
import com.evrovex.sdk.services.wallet.operations.WalletDetailsOperation
import com.evrovex.sdk.services.wallet.operations.WithdrawalFeesOperation
import kotlinx.coroutines.Deferred

/**
 * The container is handed to BaseService and used again to build every operation below, so all
 * operations draw on the same container.
 */
class WalletServiceCore(container: Container) : BaseService(container), WalletService {

    /**
     * Each helper returns executeOperation's result unchanged. Its type must stay
     * Deferred<Result<T, Throwable>>, or the Kotlin overrides below, whose return types are
     * inferred from these helpers, no longer match WalletService. A new operation object is
     * created on every call, so no operation instance carries state from one request to the next.
     */
    private fun _activityDetails(params: ActivityDetailsParams, completion: ServiceCompletion<ActivityDetails>) = executeOperation(
        ActivityDetailsOperation(container),
        params,
        completion
    )

    /**
     * This call takes no input, so null stands in for the operation params. The mnemonic and
     * wallet-details helpers do the same.
     */
    private fun _currentBitcoinAddress(completion: ServiceCompletion<String>) = executeOperation(
        CurrentAddressOperation(container),
        null,
        completion
    )

    private fun _readMnemonic(completion: ServiceCompletion<MnemonicWords>) = executeOperation(
        ReadMnemonicOperation(container),
        null,
        completion
    )

    private fun _sendTransaction(params: TransactionParams, completion: ServiceCompletion<SentTransaction>) = executeOperation(
        SendTransactionOperation(container),
        params,
        completion
    )

    private fun _walletActivities(params: ActivitiesParams, completion: ServiceCompletion<WalletActivities>) = executeOperation(
        WalletActivitiesOperation(container),
        params,
        completion
    )

    private fun _walletDetails(completion: ServiceCompletion<WalletDetails>) = executeOperation(
        WalletDetailsOperation(container),
        null,
        completion
    )

    private fun _withdrawalFees(params: WithdrawalFeesParams, completion: ServiceCompletion<AvailableWithdrawalFees>) = executeOperation(
        WithdrawalFeesOperation(container),
        params,
        completion
    )

    // region kotlin

    override fun activityDetails(params: ActivityDetailsParams) = _activityDetails(
        params,
        object : ServiceCompletion<ActivityDetails> {
            // The caller reads the outcome from the returned Deferred, so this callback is left
            // empty and exists only to fill the completion argument that executeOperation
            // requires.
            override fun result(result: Result<ActivityDetails, Throwable>) {}
        }
    )

    override fun currentBitcoinAddress() = _currentBitcoinAddress(
        object : ServiceCompletion<String> {
            override fun result(result: Result<String, Throwable>) {}
        }
    )

    override fun readMnemonic() = _readMnemonic(
        object : ServiceCompletion<MnemonicWords> {
            override fun result(result: Result<MnemonicWords, Throwable>) {}
        }
    )

    /**
     * Unlike the Java overload, this one hands back the Deferred. Awaiting it yields either the
     * sent transaction or the Throwable carried in the Result.
     */
    override fun sendTransaction(params: TransactionParams) = _sendTransaction(
        params,
        object : ServiceCompletion<SentTransaction> {
            override fun result(result: Result<SentTransaction, Throwable>) {}
        }
    )

    override fun walletActivities(params: ActivitiesParams) = _walletActivities(
        params,
        object : ServiceCompletion<WalletActivities> {
            override fun result(result: Result<WalletActivities, Throwable>) {}
        }
    )

    override fun walletDetails() = _walletDetails(
        object : ServiceCompletion<WalletDetails> {
            override fun result(result: Result<WalletDetails, Throwable>) {}
        }
    )

    override fun withdrawalFees(params: WithdrawalFeesParams) = _withdrawalFees(
        params,
        object : ServiceCompletion<AvailableWithdrawalFees> {
            override fun result(result: Result<AvailableWithdrawalFees, Throwable>) {}
        }
    )

    // endregion

    // region Java
    override fun activityDetails(params: ActivityDetailsParams, completion: ServiceCompletion<ActivityDetails>) { _activityDetails(params, completion) }

    /**
     * The block body returns Unit and throws away the Deferred from the helper. Java callers
     * therefore see the result only through the completion they pass in.
     */
    override fun currentBitcoinAddress(completion: ServiceCompletion<String>) { _currentBitcoinAddress(completion) }

    override fun readMnemonic(completion: ServiceCompletion<MnemonicWords>) { _readMnemonic(completion) }

    override fun sendTransaction(params: TransactionParams, completion: ServiceCompletion<SentTransaction>) { _sendTransaction(params, completion) }

    override fun walletActivities(params: ActivitiesParams, completion: ServiceCompletion<WalletActivities>) { _walletActivities(params, completion) }

    override fun walletDetails(completion: ServiceCompletion<WalletDetails>) { _walletDetails(completion) }

    /**
     * This follows the same pattern as the other Java overloads: the caller's completion receives
     * the Result of the fee lookup for the given params.
     */
    override fun withdrawalFees(params: WithdrawalFeesParams, completion: ServiceCompletion<AvailableWithdrawalFees>) { _withdrawalFees(params, completion) }
    // endregion
}
