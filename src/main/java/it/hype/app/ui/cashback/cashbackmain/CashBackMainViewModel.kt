/*
 * Loads the cashback screen's state from the injected repository and publishes it through LiveData
 * fields that the UI observes. getData fetches the accumulated data and the terms. If the terms
 * come back disabled it stops there; otherwise it fills the tab titles, the accumulated content
 * and either the supercashback content or its empty state. linkCard and linkIban send requests and
 * toggle loading. A successful card link reloads everything through getData, and SingleLiveEvent
 * fields carry one-shot terms and error messages.
 */
package it.hype.app.ui.cashback.cashbackmain

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.InfoContentViewBean
import it.hype.core.model.vo.cashback.Content
import it.hype.core.model.vo.cashback.LinkCardCashBack
import it.hype.core.model.vo.cashback.SuperCashBackEmptyState
import it.hype.core.model.vo.cashback.TandCBean
import it.hype.core.repository.cashback.CashBackRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CashBackMainViewModel : ViewModel(), KoinComponent {
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val accumulatedData = MutableLiveData<Content>()
    val superCashBackData = MutableLiveData<InfoContentViewBean>()
    val superCashBackEmpty = MutableLiveData<SuperCashBackEmptyState>()
    /**
     * Set only when the terms call succeeds with enabled false, and in that case no other field is
     * filled.
     */
    val terms = SingleLiveEvent<TandCBean>()
    val errorLink = SingleLiveEvent<String>()
    val linkIbanError = SingleLiveEvent<String>()
    val linkIban = MutableLiveData<Boolean>()
    val tabTitles = MutableLiveData<List<String>>()
    private val context: Context by inject()
    private val repo: CashBackRepository by inject()
    fun getData() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.getAccumulatedData()
            // The two calls run one after the other, and the terms check comes after both, so the
            // accumulated data is fetched even when it is then ignored.
            val resTandC = repo.getTermsAndConditions()
            // Only an explicit false stops the load; a null flag or a failed terms call falls
            // through to the accumulated result.
            if (resTandC.isSuccess() && resTandC.data?.enabled == false) {
                terms.value = resTandC.data!!
                loading.value = false
                return@launch
            }

            if (res.isSuccess()) {
                val data = res.data
                // The order matches the pager: index 0 is cashback and index 1 is supercashback,
                // whose title falls back to the empty-state title and then to an empty string.
                tabTitles.value = listOf(
                    data?.cashback?.title ?: "",
                    data?.supercashback?.title ?: data?.superCashbackEmptyStateTitle ?: ""
                )
                accumulatedData.value = data?.cashback?.content!!
                // Each successful load sets exactly one of superCashBackData or
                // superCashBackEmpty.
                if (data.supercashback?.content != null) {
                    superCashBackData.value = InfoContentViewBean(data.supercashback?.content!!)
                } else {
                    superCashBackEmpty.value = data.superCashbackEmptyState!!
                }
            } else {
                // Prefers the terms call's message, then the accumulated call's message, then the
                // generic string.
                error.value = resTandC.exception?.message ?: res.exception?.message ?: context.getString(R.string.errore_generico)
            }
            loading.value = false
        }
    }

    fun linkCard(linked: Boolean) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.linkCard(LinkCardCashBack(linked))
            if (response.isFailure()) {
                errorLink.value = response.exception?.message ?: context.getString(R.string.errore_generico)
                loading.value = false
            } else {
                // Loading is not cleared here because getData sets it and clears it itself.
                getData()
            }
        }
    }

    fun linkIban() {
        viewModelScope.launch {
            loading.value = true
            val response = repo.linkIban()
            if (response.isSuccess()) {
                linkIban.value = true
            } else {
                // Failures go to the one-shot linkIbanError, so linkIban only ever receives true.
                linkIbanError.value = response.exception?.message ?: context.getString(R.string.errore_generico)
            }
            loading.value = false
        }
    }
}
