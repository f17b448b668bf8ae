/*
 * Sends one of three physical-card requests through the injected repository and reports the
 * outcome through two LiveData fields. Each request method raises the loading flag, runs its
 * repository call on the IO dispatcher inside viewModelScope, then posts true or false as the
 * result and clears the loading flag.
 */
package it.hype.app.ui.nuovostartcard.summaryRequestCardNuovoStart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.servicedetails.ServiceType
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SummaryRequestCardNuovoStartViewModel : ViewModel(), KoinComponent {

    private val cardRepository: CardNuovoStartRepository by inject()

    /**
     * Starts false; each request posts true before launching and false once a response is handled.
     */
    val liveLoading = MutableLiveData(false)
    /**
     * Null until the first response; then true for a successful response and false otherwise.
     */
    val liveRequestResult = MutableLiveData<Boolean?>()

    fun requestPhysicalCard() {
        liveLoading.postValue(true)

        // The work runs off the main thread, so the LiveData fields are updated with postValue;
        // the coroutine ends with the ViewModel's scope.
        viewModelScope.launch(Dispatchers.IO) {
            cardRepository.requestPhysicalCard().also { response ->
                if (response.isSuccessful) {
                    liveRequestResult.postValue(true)
                    liveLoading.postValue(false)
                } else {
                    // On failure the response message is logged before observers receive false.
                    Timber.e(response.message())
                    liveRequestResult.postValue(false)
                    liveLoading.postValue(false)
                }
            }
        }
    }

    fun requestServicePhysicalCard(serviceType: ServiceType){
        liveLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as requestPhysicalCard, with the service type passed to the repository.
            cardRepository.requestServicePhysicalCard(serviceType).also { response ->
                if (response.isSuccessful) {
                    liveRequestResult.postValue(true)
                    liveLoading.postValue(false)
                } else {
                    Timber.e(response.message())
                    liveRequestResult.postValue(false)
                    liveLoading.postValue(false)
                }
            }
        }
    }

    fun requestServiceStandardPhysicalCard(serviceType: ServiceType){
        liveLoading.postValue(true)

        viewModelScope.launch(Dispatchers.IO) {
            // Same flow again, but this calls the repository's standard-card request.
            cardRepository.requestServiceStandardPhysicalCard(serviceType).also { response ->
                if (response.isSuccessful) {
                    liveRequestResult.postValue(true)
                    liveLoading.postValue(false)
                } else {
                    Timber.e(response.message())
                    liveRequestResult.postValue(false)
                    liveLoading.postValue(false)
                }
            }
        }
    }
}
