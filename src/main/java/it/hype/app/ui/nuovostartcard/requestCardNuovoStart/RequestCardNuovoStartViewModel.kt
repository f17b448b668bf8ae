/*
 * Drives the shipping-address step of a card request screen. On creation it loads the user's saved
 * addresses and picks one to precompile, and it looks up cities for postal codes pushed through a
 * shared flow. Address choices and the checkbox flag live in SavedStateHandle so they outlive the
 * ViewModel instance. LiveData and SingleLiveEvent fields report loading, errors, suggestions and
 * the final address to the UI. validateAddress sends either a newly typed address or the
 * precompiled one to the repository, and separate calls fill the info-content events from CMS
 * paths or the wolf repository.
 */
package it.hype.app.ui.nuovostartcard.requestCardNuovoStart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.ValidationUtil
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.profile.AddressDto
import it.hype.core.model.vo.profile.AddressTypeAbbreviation
import it.hype.core.model.vo.profile.CityFromCapDto
import it.hype.core.model.vo.profile.SpedictionType
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.profile.AddressRepository
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RequestCardNuovoStartViewModel(private val state: SavedStateHandle) : ViewModel(),
    KoinComponent {

    /**
     * Keys into the SavedStateHandle; when a SELECTED_ADDRESS value exists, liveStateAddress reads
     * it instead of INSERTED_ADDRESS.
     */
    companion object {
        private const val PRECOMPILED_ADDRESS = "PRECOMPILED_ADDRESS"
        private const val CHECKBOX_ADDRESS_MODIFY = "CHECKBOX_ADDRESS_MODIFY"
        private const val INSERTED_ADDRESS = "INSERTED_ADDRESS"
        private const val SELECTED_ADDRESS = "SELECTED_ADDRESS"
    }


    val liveLoading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val liveSuggestions = SingleLiveEvent<Pair<AddressDto, Array<AddressDto>>>()
    val liveSave = SingleLiveEvent<Boolean>()
    val liveSpedAddress = MutableLiveData<AddressDto>()
    val liveSelectedAddress = SingleLiveEvent<AddressDto>()
    val liveCheckBoxSelection: MutableLiveData<Boolean>
        get() = state.getLiveData<Boolean>(CHECKBOX_ADDRESS_MODIFY)
    /**
     * The key is chosen on each access, so observers taken before setSelectedAddress keep the
     * INSERTED_ADDRESS live data while later ones get SELECTED_ADDRESS.
     */
    val liveStateAddress: MutableLiveData<AddressDto>
        get() = state.getLiveData(if (state.get<AddressDto>(SELECTED_ADDRESS) == null) INSERTED_ADDRESS else SELECTED_ADDRESS)

    val selectedAddress: AddressDto?
        get() = state.get<AddressDto>(SELECTED_ADDRESS)

    fun setSelectedAddress(selectedAddress: AddressDto) {
        state.set(SELECTED_ADDRESS, selectedAddress)
    }

    val liveCities = MutableLiveData<List<CityFromCapDto>?>()
    val eventOtherInfoFields = SingleLiveEvent<InfoContent>()
    val eventPhysicalRequestInfoFields = SingleLiveEvent<InfoContent>()
    val liveButtonEnabled = SingleLiveEvent<Boolean>()
    private val addressRepo: AddressRepository by inject()
    private val disclaimerRepository: CmsJsonRepository by inject()
    private val wolfRepository: WolfRepository by inject()
    private var precompiledAddress: AddressDto? = null
    /**
     * Has no replay, so a postal code reaches only the collector launched in init.
     */
    private val capFlow = MutableSharedFlow<String>()
    var requestCardExtraArgs: RequestCardNuovoStartFragmentExtraArgs? = null

    /**
     * True only if cap has exactly five characters, location and address are non-empty and
     * ValidationUtil accepts cvv; for example, cap "0012" gives false whatever the other fields
     * hold.
     */
    fun checkButtonEnable(cap: String?, location: String?, address: String?, cvv: String?) {
        liveButtonEnabled.postValue(
            cap?.length == 5 && !location.isNullOrEmpty() && !address.isNullOrEmpty() && with(ValidationUtil) { cvv.isValidAddress }
        )
    }

    init {
        // Only complete 5-digit CAP codes trigger a city lookup
        viewModelScope.launch {
            // Shorter values are filtered out before distinctUntilChanged, so typing "00100",
            // deleting a digit and retyping it sends no second request.
            capFlow.filter { it.length == 5 }.distinctUntilChanged().collect {
                liveLoading.value = true
                val response = addressRepo.getCitiesByCap(it)
                // A failed call or an empty body leaves liveCities untouched, so the previous list
                // stays shown.
                if (response.isSuccessful && !response.body().isNullOrEmpty())
                    liveCities.value = response.body()
                liveLoading.value = false
            }
        }
        // Runs on the IO dispatcher, which is why every update here uses postValue rather than
        // value.
        viewModelScope.launch(Dispatchers.IO) {
            liveLoading.postValue(true)
            val response = addressRepo.getAllAddresses()
            if (response.isSuccessful) {
                // Prefer the IPO address, fall back to the IRE one
                val address = response.body()?.find { it.enumTypeAddress == AddressTypeAbbreviation.IPO } ?: response.body()?.find { it.enumTypeAddress == AddressTypeAbbreviation.IRE }
                if (address != null) {
                    precompiledAddress = address
                    // An address taken from the IRE entry is also retyped as IPO here. The result
                    // is kept in saved state so validateAddress can still find it when the
                    // in-memory field is null.
                    precompiledAddress?.type = AddressTypeAbbreviation.IPO.value
                    precompiledAddress?.nation = "Italia"
                    state.set(PRECOMPILED_ADDRESS, precompiledAddress)
                    liveSpedAddress.postValue(precompiledAddress)
                }
                // If neither type is present, loading ends without posting liveSpedAddress.
                liveLoading.postValue(false)
            }else{
                liveError.postValue(true)
                liveLoading.postValue(false)
            }
        }
    }

    fun findCitiesByCap(cap: String) {
        viewModelScope.launch {
            // Each call launches its own coroutine for the emit; filtering and deduplication
            // happen in the init collector.
            capFlow.emit(cap)
        }
    }

    fun getOtherInfoFromCms() {
        liveLoading.postValue(true)
        viewModelScope.launch {
            val dtoResponse = disclaimerRepository.getCmsJson("/cms/json/address/additionalinfo")
            // Success needs all three checks: a successful response, internal code "000" and
            // non-null data. Anything else raises liveError.
            if (dtoResponse.isSuccess() && dtoResponse.internalErrror == "000" && dtoResponse.data != null) eventOtherInfoFields.postValue(
                dtoResponse.data!!
            )
            else liveError.postValue(true)
            liveLoading.postValue(false)
        }
    }

    fun getPhysicalRequestInfoFromCms() {
        liveLoading.postValue(true)
        viewModelScope.launch {
            val dtoResponse = disclaimerRepository.getCmsJson("/cms/json/card/physicalrequest")
            if (dtoResponse.isSuccess() && dtoResponse.internalErrror == "000" && dtoResponse.data != null) eventPhysicalRequestInfoFields.postValue(
                dtoResponse.data!!
            )
            else liveError.postValue(true)
            liveLoading.postValue(false)
        }
    }

    fun getWolfPhysicalRequestInfo() {
        liveLoading.postValue(true)
        viewModelScope.launch {
            // runCatching turns a thrown exception into a failed result, which the check further
            // down reports as an error. A successful call with a null body is reported in the
            // branch below.
            val updateResponse = runCatching { wolfRepository.getWolfRequestPhysicalCardInfo() }
            if (updateResponse.isSuccess) {
                if (updateResponse.getOrNull()?.body() != null) {
                    val wolfRequestPhysicalCardInfoDto = updateResponse.getOrNull()?.body()!!
                    eventPhysicalRequestInfoFields.postValue(wolfRequestPhysicalCardInfoDto.data)
                } else liveError.postValue(true)
            }
            if (updateResponse.exceptionOrNull() != null) liveError.postValue(true)
            liveLoading.postValue(false)
        }
    }

    fun isPremiumUser(): Boolean {
        return AuthHelper.userLevel.isPremium()
    }

    fun userIsFromWolfFreePhysicalCard(): Boolean {
        // Returns false when requestCardExtraArgs has not been set.
        return requestCardExtraArgs?.requestCardType == RequestCardType.WOLF_FREE_CARD
    }

    fun userIsFromWolfUpselling(): Boolean {
        return requestCardExtraArgs?.requestCardType == RequestCardType.WOLF_UPSELLING
    }

    /**
     * With NEW and a non-null address, that address is typed, stored and the checkbox flag set to
     * true. Any other combination clears the flag and falls back to the precompiled address, first
     * in memory, then in saved state.
     */
    fun validateAddress(spedictionType: SpedictionType, address: AddressDto? = null) {
        viewModelScope.launch {
            liveLoading.value = true
            val addressToSend =
                if (spedictionType == SpedictionType.NEW && address != null) {
                    state.set(CHECKBOX_ADDRESS_MODIFY, true)
                    address.type = AddressTypeAbbreviation.IPO.value
                    address.nation = "Italia"
                    state.set(INSERTED_ADDRESS, address)
                    address
                } else {
                    state.set(CHECKBOX_ADDRESS_MODIFY, false)
                    precompiledAddress ?: state.get<AddressDto>(PRECOMPILED_ADDRESS)
                }
            // No address to send means the initial load found none, so only an error is shown.
            if (addressToSend == null) {
                liveError.value = true
                liveLoading.value = false
                return@launch
            }
            val response = addressRepo.validateAddress(
                addressToSend
            )
            if (response.isSuccessful) {
                val result = response.body()
                // A null or empty result means the address is accepted as sent. Otherwise the
                // original and the suggested candidates go to the UI together for the user to
                // choose.
                if (result.isNullOrEmpty()) liveSelectedAddress.postValue(addressToSend)
                else liveSuggestions.value = Pair(
                    addressToSend, result
                )
            } else
                liveError.value = true
            liveLoading.value = false
        }
    }
}
