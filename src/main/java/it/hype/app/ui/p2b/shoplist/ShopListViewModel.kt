/*
 * Loads the shops near a device location from the repository and publishes them to the UI through
 * LiveData, then lets the UI narrow that list by name. startSearchOfShop runs in viewModelScope
 * and wraps the request with loading. On a non-empty result it refills localShops, and it maps
 * each kind of failure to a string resource in genericError or a message in apiError.
 * startSearchShopByText only filters localShops, so it finds nothing until a location search has
 * succeeded.
 */
package it.hype.app.ui.p2b.shoplist

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.util.isNotNullNorEmpty
import it.hype.core.model.vo.p2b.Shop
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.p2b.P2BRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShopListViewModel : ViewModel(), KoinComponent {

    private val repo: P2BRepository by inject()
    private val errorRepo: ErrorManagementRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val genericError = MutableLiveData<Int>()
    val apiError = SingleLiveEvent<String>()

    val shops = SingleLiveEvent<List<Shop>>()
    /**
     * Holds the unfiltered result of the last successful fetch, so each text search filters the
     * full list and not an earlier filtered one.
     */
    private val localShops = ArrayList<Shop>()

    fun startSearchOfShop(location: Location?) {
        viewModelScope.launch {
            loading.postValue(true)

            when {
                location != null -> repo.getShopList(location.latitude, location.longitude)
                    .onSuccess { shopsSucc ->
                        localShops.clear()
                        when (shopsSucc.isNotNullNorEmpty()){
                            true -> {
                                localShops.addAll(shopsSucc!!)
                                shops.postValue(localShops)
                            }

                            else -> genericError.value = R.string.empty_shop
                        }
                    }
                    .onError { _, errorMessage, errorWrapper ->
                        when (val errorCode = errorWrapper?.errorCode) {
                            // A missing error code means there is no specific error to look up, so
                            // the generic network message is shown.
                            null -> genericError.postValue(R.string.errore_rete)
                            else -> errorRepo.getSingleError(errorCode).collect {
                                // Falls back to the server's message when the lookup emits null.
                                apiError.postValue(it ?: errorMessage)
                            }
                        }

                        // Posted after either branch, so observers get this message as well as any
                        // apiError.
                        genericError.postValue(R.string.errore_ricerca_shop)
                    }
                    .onAppException {
                        genericError.postValue(R.string.errore_rete)
                    }
                    .onException {
                        genericError.postValue(R.string.errore_rete)
                    }

                else -> genericError.setValue(R.string.nessuna_location_valida)
            }

            loading.postValue(false)
        }
    }

    /**
     * Matches substrings without regard to case, using hypeLocale. A shop with a null name never
     * matches, and an empty search returns every shop that has a name.
     */
    fun startSearchShopByText(search: String) =
        shops.postValue(localShops.filter { it.name?.lowercase(hypeLocale)?.contains(search.lowercase(hypeLocale)) == true })

}
