/*
 * Loads every saved address from the injected repository on the ViewModel's coroutine scope. The
 * result goes out through single-shot live events: the address array on success, or true on the
 * error event when the response fails.
 */
package it.hype.app.ui.profile.addresses_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.repository.profile.AddressRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class AddressesListViewModel : ViewModel(), KoinComponent {
    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val liveAddresses = SingleLiveEvent<Array<AddressDto>>()

    /**
     * Koin resolves the repository lazily, on its first use inside getAddresses.
     */
    private val addressRepo: AddressRepository by inject()

    fun getAddresses() {
        viewModelScope.launch {
            val response = addressRepo.getAllAddresses()

            // Handle list
            if (response.isSuccessful) {
                response.body()?.let {
                    // A null or empty body posts nothing, so observers get neither addresses nor
                    // an error.
                    if (it.isNotEmpty()) liveAddresses.postValue(response.body())
                }
            } else {
                Timber.d(response.message())
                liveError.postValue(true)
            }
        }
    }
}
