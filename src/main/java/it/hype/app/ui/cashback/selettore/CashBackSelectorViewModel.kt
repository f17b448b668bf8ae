/*
 * Loads cashback type rows and walkthrough slides from the injected repository inside
 * viewModelScope coroutines and exposes them to the UI as LiveData. Each load sets loading to
 * true, awaits the repository, then publishes either the data or an error message before clearing
 * loading. Type failures go to errorTypes and walkthrough failures to error, so observers can tell
 * them apart.
 */
package it.hype.app.ui.cashback.selettore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.cashback.CashBackTypeRow
import it.hype.core.model.vo.cashback.WalkThroughSharedPrefs
import it.hype.core.repository.cashback.CashBackRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CashBackSelectorViewModel : ViewModel(), KoinComponent {
    private val repo: CashBackRepository by inject()
    private val context: Context by inject()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val errorTypes = MutableLiveData<String>()
    val list = SingleLiveEvent<List<CashBackTypeRow>>()
    val wt = SingleLiveEvent<List<WalkThroughSlide>>()

    fun getTypes() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.getCashBackTypes()
            if (res.isSuccess()) {
                // Rows with a null type are dropped, and a null payload becomes an empty list, so
                // a successful call always posts a list.
                list.value = res.data?.filter {
                    it.type != null
                } ?: listOf()
            } else {
                // Falls back to the generic error string when the exception or its message is
                // null.
                errorTypes.value = res.exception?.message ?: context.getString(R.string.errore_generico)
            }
            // Runs after both branches, so loading is cleared on success and on failure alike.
            loading.value = false
        }
    }

    fun getWT() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.getCashBackWt()
            if (res.isSuccess()) {
                // The walkthrough flag is checked only after a successful fetch; when it says not
                // to show, an empty list is still posted so observers receive a value.
                if (WalkThroughSharedPrefs.showWT()) wt.value = res.data!! else wt.value = listOf()
            } else {
                error.value = res.exception?.message ?: context.getString(R.string.errore_generico)
            }
            loading.value = false
        }
    }
}
