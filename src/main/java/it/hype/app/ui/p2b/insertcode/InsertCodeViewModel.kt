/*
 * Looks up a shop from a code the user typed and turns the result into UI state. startSearchOfShop
 * launches a coroutine in viewModelScope. It turns loading on and rejects codes that are not five
 * characters. Otherwise it calls getShop and chains result handlers: success emits a PayShopBean
 * to startPayment, and error or exception outcomes become an error message or the unknown-shop
 * signal.
 */
package it.hype.app.ui.p2b.insertcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.util.exception.NoHypeResourceException
import it.hype.core.model.vo.p2b.PayShopBean
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.p2b.P2BRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InsertCodeViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    /**
     * genericError carries a string resource id; apiError carries message text.
     */
    val genericError = SingleLiveEvent<Int>()
    val apiError = SingleLiveEvent<String>()
    val startPayment = SingleLiveEvent<PayShopBean>()
    val showUnknownShop = SingleLiveEvent<Boolean>()

    /**
     * Both repositories are resolved lazily from Koin through inject().
     */
    private val repo: P2BRepository by inject()
    private val errorRepo: ErrorManagementRepository by inject()

    fun startSearchOfShop(code: String?) {
        viewModelScope.launch {
            // Loading is raised before validation, so the early return below must clear it again.
            loading.value = true
            // A valid shop code has exactly five characters
            if (code == null || code.length != 5) {
                genericError.value = R.string.inserisci_codice_valido
                loading.value = false
                return@launch
            }
            repo.getShop(code)
                .onSuccess { shopData ->
                    shopData?.let {
                        val p2bShopData = PayShopBean("0", shopData)
                        startPayment.value = p2bShopData
                    } ?: let {
                        // A successful response whose data is null is shown as a network error.
                        genericError.value = R.string.errore_rete
                    }
                }
                .onError { rawResponse, errorBody, genericError ->
                    genericError?.errorCode?.let {
                        // The server error code is turned into text by the error repository; if
                        // that yields null, the raw error body is shown instead.
                        errorRepo.getSingleError(it).collect {
                            apiError.postValue(it ?: errorBody)
                            loading.value = false
                        }
                    } ?: kotlin.run {
                        // The lambda's third parameter is also named genericError, so the
                        // qualifier is needed to reach the LiveData field.
                        this@InsertCodeViewModel.genericError.postValue(R.string.errore_rete)
                    }
                }.onAppException {
                    when (it) {
                        is NoHypeResourceException -> {
                            // NoHypeResourceException is the only app exception routed to
                            // showUnknownShop.
                            showUnknownShop.value = true
                        }

                        else -> {
                            it.message?.let {
                                // Other app exceptions use their message as the lookup key; with
                                // no message, the generic network error is posted.
                                errorRepo.getSingleError(it).collect {
                                    apiError.postValue(it)
                                    loading.postValue(false)
                                }
                            } ?: kotlin.run {
                                this@InsertCodeViewModel.genericError.postValue(R.string.errore_rete)
                            }
                        }
                    }
                }.onException {
                    genericError.value = R.string.errore_rete
                }
            // Runs after whichever handler fired, so loading is cleared even on success.
            loading.value = false
        }
    }
}
