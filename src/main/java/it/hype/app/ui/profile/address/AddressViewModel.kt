/*
 * Backs an address-editing screen by turning user input into LiveData the UI observes. Each entry
 * point launches a coroutine in viewModelScope and brackets its repository call with liveLoading
 * true and then false. Postal codes pass through capFlow to a single collector started in init,
 * which looks up matching cities. validateAddress either saves the address directly or publishes
 * suggestions, and saving reads the address stored in the SavedStateHandle by setSelectedAddress.
 * A CMS lookup separately fills the extra-info fields or signals liveError.
 */
package it.hype.app.ui.profile.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.CityFromCapDto
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.profile.AddressRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddressViewModel(private val state: SavedStateHandle) : ViewModel(), KoinComponent {

    val liveLoading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val liveSuggestions = SingleLiveEvent<Pair<AddressDto, Array<AddressDto>>>()
    val liveSave = SingleLiveEvent<Boolean>()
    val liveOtherInfoFields = MutableLiveData<InfoContent>()
    val liveCities = MutableLiveData<List<CityFromCapDto>>()

    private val disclaimerRepository: CmsJsonRepository by inject()

    private val addressRepo: AddressRepository by inject()

    /**
     * Read from the SavedStateHandle on every access, so it survives process recreation and is
     * null until setSelectedAddress has run.
     */
    private val selectedAddress: AddressDto?
        get() = state.get(SELECTED_ADDRESS)

    private val capFlow = MutableSharedFlow<String>()

    init {
        viewModelScope.launch {
            // Only five-character codes reach the lookup, and repeats are dropped: typing "2012"
            // does nothing, "20121" queries once, and sending "20121" again is skipped.
            capFlow
                .filter { it.length == 5 }
                .distinctUntilChanged()
                .collect { cap ->
                    liveLoading.value = true
                    val citiesByCapResponse = addressRepo.getCitiesByCap(cap)

                    if (citiesByCapResponse.isSuccessful) {
                        // A failed or empty response leaves the previous liveCities value in place
                        // rather than clearing it.
                        citiesByCapResponse.body()?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            liveCities.value = citiesByCapResponse.body()
                        }
                    }
                    liveLoading.value = false
                }
        }
    }

    /**
     * Emission is wrapped in a coroutine because emit on a SharedFlow is a suspending call.
     */
    fun findCitiesByCap(cap: String) { viewModelScope.launch { capFlow.emit(cap) } }

    fun getOtherInfoFromCms(url: String) {

        // postValue is used here, so the flag can be set from any thread.
        liveLoading.postValue(true)

        viewModelScope.launch {
            val otherInfoResponse = disclaimerRepository.getCmsJson(url)

            // liveError is raised if any check fails: an unsuccessful response, an internal code
            // other than "000", or null data.
            otherInfoResponse.data?.takeIf {
                otherInfoResponse.isSuccess() &&
                        otherInfoResponse.internalErrror.equals("000") &&
                        otherInfoResponse.data != null
            }?.let {
                liveOtherInfoFields.postValue(otherInfoResponse.data)
            } ?: liveError.postValue(true)

            liveLoading.postValue(false)
        }
    }

    fun saveAddress() {
        viewModelScope.launch {
            liveLoading.value = true
            val saveAddressResponse = selectedAddress?.let { addressRepo.saveAddress(it) }
            // This is false both when no address was selected (the response is null) and for any
            // HTTP status other than 200.
            liveSave.value = saveAddressResponse?.code() == 200 || false
            liveLoading.value = false
        }
    }

    fun setSelectedAddress(selectedAddress: AddressDto) {
        state.set(SELECTED_ADDRESS, selectedAddress)
    }

    fun validateAddress(
        address: String? = "",
        city: String? = "",
        province: String? = "",
        cap: String? = "",
        addressType: String? = "",
        country: String? = "",
        otherInfo: String? = ""
    ) {
        viewModelScope.launch {
            liveLoading.setValue(true)

            // The nation is always set to "Italia".
            AddressDto(
                address = address,
                city = city,
                province = province,
                cap = cap,
                nation = "Italia",
                additionalInfo = otherInfo,
                type = addressType
            )
                .let { addressToValidate ->

                val validateResponse = addressRepo.validateAddress(addressToValidate)

                if (validateResponse.isSuccessful) {
                    when {
                        // A null or empty body means the address needs no correction, so it is
                        // stored and saved at once.
                        validateResponse.body().isNullOrEmpty() -> {
                            setSelectedAddress(addressToValidate)
                            saveAddress()
                        }
                        else -> {
                            // Otherwise the UI receives the address as entered, paired with the
                            // candidate addresses, so it can offer a choice.
                            liveSuggestions.setValue(addressToValidate to (validateResponse.body() ?: emptyArray()))
                        }
                    }
                } else {
                    // An HTTP failure only raises liveError. Nothing is stored or saved.
                    liveError.setValue(true)
                }

                liveLoading.setValue(false)
            }
        }
    }

    companion object {
        /**
         * This key ties setSelectedAddress and selectedAddress to the same SavedStateHandle entry.
         */
        private const val SELECTED_ADDRESS = "SELECTED_ADDRESS"
    }
}
