/*
 * Loads the bank accounts and saved beneficiaries usable for PIS recharge, pairs each account with
 * its default balance, and publishes one combined list. getAccounts starts the linked-account and
 * saved-account requests in parallel and keeps only entries with AIS_PIS or PIS availability.
 * manageBalances then fetches balances only when accounts remain, and manageData builds the
 * wrappers. liveLoading is set true at the start and reset on the shown ending paths, while
 * failures go to liveError.
 */
package it.hype.app.ui.pisrecharge.accountsbalance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.pisrecharge.AccountsBalancesWrapper
import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum
import it.hype.core.model.vo.pisrecharge.PisAvailabilityEnum
import it.hype.core.model.vo.pisrecharge.PisOperations
import it.hype.core.model.vo.pisrecharge.SinglePisBalance
import it.hype.core.repository.pisrecharge.PisRechargeRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BalanceAccountsPisViewModel : ViewModel(), KoinComponent {

    private val pisRepository by inject<PisRechargeRepository>()

    val liveError = MutableLiveData<Throwable>()
    val liveLoading = MutableLiveData<Boolean>()
    private val _liveAccountsData: SingleLiveEvent<List<AccountsBalancesWrapper>> = SingleLiveEvent()

    private fun manageBalances(listAccounts: List<UserBankAccount>, listOps: List<PisOperations>) {
        if (listAccounts.isNotEmpty()) {
            viewModelScope.launch {
                val listBalances = pisRepository.getUserBalances(false)
                // On failure, loading is reset and the exception is exposed. On success with null
                // data, the list holds only the saved operations.
                if (listBalances.isSuccess()) {
                    if (listBalances.data != null) {
                        manageData(listAccounts, listOps, listBalances.data!!)
                    } else {
                        manageData(listOps = listOps)
                    }
                } else {
                    liveLoading.value = false
                    liveError.value = listBalances.exception
                }
            }
        } else {
            // With no usable accounts, balances are never requested and only the saved operations
            // are published.
            manageData(listOps = listOps)
        }
    }

    private fun manageData(
        listAccounts: List<UserBankAccount>? = null,
        listOps: List<PisOperations>,
        listBalances: List<SinglePisBalance>? = null
    ) {
        val listResult = mutableListOf<AccountsBalancesWrapper>()

        // Only accounts with an active consent and a default balance are shown
        listAccounts?.forEach { account ->
            if (account.consentExpired == false) {
                // firstOrNull takes the first DEFAULT match, so duplicate balances for one account
                // are ignored. An account with only non-default balances is dropped.
                val balance =
                    listBalances?.firstOrNull { it.accountId == account.accountId && it.enumBalanceType == BalancesTypeEnum.DEFAULT }
                if (balance != null) {
                    listResult += AccountsBalancesWrapper(account, balance, null)
                }
            }
        }

        // Operations come after accounts and carry null account and balance. For example, 2
        // accounts with balances and 3 operations give 5 wrappers, with the operations at
        // positions 2 to 4.
        listOps.forEach { op ->
            listResult += AccountsBalancesWrapper(null, null, op)
        }

        liveLoading.value = false

        // postValue delivers on the main thread later, so observers may see loading false before
        // the list arrives.
        _liveAccountsData.postValue(listResult)

    }

    fun getAccounts() {
        viewModelScope.launch {
            liveLoading.value = true
            // If the linked result is null, this empty list reaches manageBalances and only saved
            // operations are shown.
            var accountsList: List<UserBankAccount> = listOf()

            val accountsLiveData = async {
                pisRepository.getLinkedAccounts(
                    hashMapOf(
                        "hype" to false,
                        "onlyActiveConsents" to true
                    )
                )
            }
            // Both requests run concurrently; each await below only waits for a result already in
            // flight.
            val savedLiveData = async {
                pisRepository.getSavedAccounts()
            }
            // This try covers only the await of the linked accounts; the inner launch runs as a
            // separate coroutine, so failures there are not caught here.
            try {
                accountsLiveData.await().map { listAccounts ->
                    if (listAccounts != null) {
                        accountsList =
                            listAccounts.filter { it.pisAvailabilityType == PisAvailabilityEnum.AIS_PIS || it.pisAvailabilityType == PisAvailabilityEnum.PIS }
                    }
                    // Saved accounts are awaited only after the linked ones, so accountsList is
                    // already filtered here. If the saved list is null, manageBalances is not
                    // called and only liveLoading is reset.
                    viewModelScope.launch {
                        savedLiveData.await().map { listBeneficiaries ->
                            if (listBeneficiaries != null) {
                                val filteredSaved = listBeneficiaries.filter { it.pisAvailabilityType == PisAvailabilityEnum.AIS_PIS || it.pisAvailabilityType == PisAvailabilityEnum.PIS }
                                manageBalances(accountsList, filteredSaved)
                            } else {
                                liveLoading.value = false
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                liveLoading.value = false
                liveError.value = e
            }
        }
    }

    /**
     * Exposes the event as read-only LiveData so callers cannot post to it.
     */
    fun getLiveAccountsData(): LiveData<List<AccountsBalancesWrapper>> {
        return _liveAccountsData
    }
}
