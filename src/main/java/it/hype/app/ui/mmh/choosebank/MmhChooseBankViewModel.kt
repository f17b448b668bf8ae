/*
 * Backs a bank-picking screen by filling one shared banks list either from a one-shot load of main
 * or secondary banks or from text searches. Searches are pushed into a shared flow that the
 * collector started in init debounces before querying the repository.
 */
package it.hype.app.ui.mmh.choosebank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.mmh.BankRow
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MmhChooseBankViewModel : ViewModel(), KoinComponent {

    private val repo by inject<MmhRepository>()

    // Stati UI
    val loader = MutableLiveData<Boolean>()
    /**
     * Only ever set to true here; nothing in this class resets it.
     */
    val error = MutableLiveData<Boolean>()
    val banks = MutableLiveData<List<BankRow>>()


    // Mi servirà per l'observe con il Debounce
    private val flow = MutableSharedFlow<Pair<String,Boolean>>()


    init {

        /*
        Qui sto raccogliendo i parametri. Dopo il debounce faccio eseguire
        la query, ricevendo i risultati direttamente dentro banks.value (livedata)
         */
        viewModelScope.launch {
            // Debounce drops any query followed by another within 600 ms, so typing "ab" then
            // quickly "abc" queries only "abc".
            flow.debounce(600).collect { (query, exact) ->
                banks.value = repo.getQueriedString(query, exact)
            }
        }
    }

    fun searchBanks(query: String, isExactNumber: Boolean) {
        viewModelScope.launch {
            flow.emit(Pair(query,isExactNumber))
        }

    }


    fun getBanks(getSecondary: Boolean) {
        viewModelScope.launch {
            loader.value = true
            val res = if (getSecondary)
                repo.getSecondaryBanks()
            else
                repo.getMainBanks()
            if (res.isSuccess()) {
                banks.value = res.data!!
            } else {
                error.value = true
            }
            // The loader is reset after both success and failure, so it stays true only while the
            // fetch runs.
            loader.value = false
        }
    }
}
