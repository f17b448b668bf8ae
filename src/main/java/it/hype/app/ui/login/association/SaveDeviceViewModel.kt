/*
 * Runs two repository calls in viewModelScope coroutines and reports each through one-shot
 * SingleLiveEvent fields: fetching a disclaimer page and saving the device. Each flow posts true
 * to loaderData before the call and false after it, then posts either its result or true to
 * errorData. Both flows share loaderData and errorData, so an observer cannot tell from errorData
 * alone which call failed.
 */
package it.hype.app.ui.login.association

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.repository.auth.SaveDeviceRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SaveDeviceViewModel : ViewModel(), KoinComponent {
    val loaderData = SingleLiveEvent<Boolean>()
    val disclaimerLiveData = SingleLiveEvent<DisclaimerPage?>()
    val errorData = SingleLiveEvent<Boolean>()
    val eventGoToBio = SingleLiveEvent<Boolean>()

    private val saveDeviceService: SaveDeviceRepository by inject()
    private val disclaimerRepository: DisclaimerRepository by inject()


    /**
     * Only the last "/"-separated segment of url is sent, so "a/b/terms" requests "terms" and a
     * url with no slash is sent whole.
     */
    fun getDisclaimer(url: String) {
        viewModelScope.launch {
            loaderData.postValue(true)
            val response = disclaimerRepository.getDisclaimer(
                url.split("/").last()
            )
            loaderData.postValue(false)
            // A null data is reported as an error, whatever else the response holds.
            if (response.data != null)
                disclaimerLiveData.postValue(response.data)
            else
                errorData.postValue(true)
        }
    }


    fun saveDevice(isButtonFlow: Boolean = false) {
        viewModelScope.launch {
            loaderData.postValue(true)
            val response = saveDeviceService.saveDevice(
                isButtonFlow
            )
            loaderData.postValue(false)
            // Success means only that exception is null; both AuthHelper writes happen before
            // eventGoToBio is posted, and the bio flag stores isButtonFlow.
            if (response.exception == null) {
                AuthHelper.saveFastState(true)
                AuthHelper.saveBioFlag(isButtonFlow)
                eventGoToBio.postValue(true)
            } else
                errorData.postValue(true)
        }
    }


}
