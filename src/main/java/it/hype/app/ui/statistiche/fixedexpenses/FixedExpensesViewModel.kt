/*
 * Loads three things from Koin-injected repositories and publishes each through LiveData:
 * disclaimer content fetched by URL, the linked accounts whose ids match the requested ones, and
 * the fixed-expense list with its title. Each load runs in its own viewModelScope coroutine, so
 * results can arrive in any order and are cancelled when the ViewModel is cleared. Failures of the
 * disclaimer and fixed-expense loads go to the shared error LiveData. The loading flag covers only
 * the fixed-expense request.
 */
package it.hype.app.ui.statistiche.fixedexpenses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.mmh.MmhRepository
import it.hype.core.repository.movement.ListMovementsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The ViewModel that loads the fixed expenses, the linked bank accounts and the disclaimer content.
 */
class FixedExpensesViewModel : ViewModel(), KoinComponent {
    private val repo: ListMovementsRepository by inject()
    private val disclaimerRepository: CmsJsonRepository by inject()
    private val mmhRepository: MmhRepository by inject()
    private val listLiveData: MutableLiveData<List<BEDModel>> = MutableLiveData()
    /**
     * Holds the title of the loaded Body paired with its right element.
     */
    private val titleLiveData: MutableLiveData<Pair<String, BEDModel?>> = MutableLiveData()
    val disclaimerLiveData: MutableLiveData<InfoContent?> = MutableLiveData()
    fun getListLiveData(): MutableLiveData<List<BEDModel>> = listLiveData
    fun getLiveAccountsData(): MutableLiveData<List<UserBankAccount>> = liveAccountsData
    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData
    fun getTitleLiveData(): MutableLiveData<Pair<String, BEDModel?>> = titleLiveData
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Throwable?> = MutableLiveData()
    private val liveAccountsData: MutableLiveData<List<UserBankAccount>> = MutableLiveData()

    /**
     * Loads the disclaimer information.
     *
     * @param [url] The specified URL used to fetch the content
     */
    fun loadDisclaimer(url: String) {
        viewModelScope.launch {
            // Only an empty url is rejected
            if (url.isNotEmpty() || url.isNotBlank()) {
                val response = disclaimerRepository.getCmsJson(url)
                if (response.isSuccess()) {
                    disclaimerLiveData.value = response.data!!
                } else {
                    error.value = response.exception ?: IllegalStateException("Errore Rete")
                }
            } else {
                // An empty url reports a NullPointerException through error and makes no request.
                error.value = NullPointerException("url must not be null")
            }
        }
    }

    /**
     * Loads the linked bank accounts matching the given ids and the list of fixed expenses.
     *
     * @param ids The account ids to load the fixed expenses for.
     */
    fun loadFixedExpenses(ids: IntArray) {
        viewModelScope.launch {
            // A thrown exception or an unsuccessful response leaves liveAccountsData unchanged and
            // sets no error.
            runCatching {
                mmhRepository.getLinkedAccounts(mapOf("hype" to true, "onlyActiveConsents" to true))
            }.onSuccess {
                if (it.isSuccess()) {
                    // The result follows the order of ids, and ids with no matching account are
                    // dropped: ids [7, 3] with accounts 3 and 7 give [account 7, account 3].
                    val accounts = ids.toList().mapNotNull { id ->
                        it.data?.firstOrNull { acc -> acc.accountId?.toInt() == id }
                    }
                    liveAccountsData.value = accounts
                }
            }
        }
        // This runs separately from the accounts request, so the loading flag does not wait for
        // the accounts.
        viewModelScope.launch {
            loadingLiveData.value = true
            repo.getListOfFixedExpenses(ids).onSuccess {
                try {
                    // A value that is not a Body throws ClassCastException, which is caught and
                    // sent to error.
                    val data = it as Body
                    listLiveData.value = data.elements
                    titleLiveData.value = Pair(data.title, data.right)
                } catch (e: Exception) {
                    error.value = e
                }
            }.onFailure {
                error.value = it
            }
            // This runs after both the success path and the failure path, so the flag is cleared
            // either way.
            loadingLiveData.value = false
        }
    }
}
