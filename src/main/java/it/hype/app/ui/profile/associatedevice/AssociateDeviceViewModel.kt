/*
 * Loads the device associated with the account and disables biometric login for it, reporting each
 * outcome through single-fire LiveData events that the screen observes. Koin injects the
 * repositories lazily on first access. Both operations run in viewModelScope, so they are
 * cancelled when the ViewModel is cleared. Each posts loading true before its repository call and
 * false after it, whatever the result.
 */
package it.hype.app.ui.profile.associatedevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.device.AssociatedDevice
import it.hype.core.repository.auth.SaveDeviceRepository
import it.hype.core.repository.device.DeviceRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AssociateDeviceViewModel : ViewModel(), KoinComponent {

    /**
     * LiveData
     */
    var associatedDeviceLiveData: SingleLiveEvent<AssociatedDevice> = SingleLiveEvent()
    var loadingLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var errorLoadDeviceAssociatedLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var errorSaveDeviceLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Repositories
     */
    private val deviceRepository: DeviceRepository by inject()
    private val saveDeviceRepository: SaveDeviceRepository by inject()

    fun getAssociatedDevice() {
        // Posted before the coroutine starts, unlike in enableDisableBio, where it is posted
        // inside the coroutine.
        loadingLiveData.postValue(true)
        viewModelScope.launch {
            val result = deviceRepository.getAssociatedDevice()
            if(result.isSuccess()){
                // On success, the device data is posted; on failure, only a true flag is posted to
                // the error event and no device is emitted.
                associatedDeviceLiveData.postValue(result.data)
            }
            else{
                errorLoadDeviceAssociatedLiveData.postValue(true)
            }
            // Reached on both branches, so the loading indicator always ends.
            loadingLiveData.postValue(false)
        }
    }

    fun enableDisableBio(){
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = saveDeviceRepository.saveDevice(false)
            if(result.isSuccess()){
                // The local bio flag and token are cleared only after the repository reports
                // success, so a failed call leaves local biometric state untouched.
                AuthHelper.saveBioFlag(false)
                AuthHelper.saveBioToken(null)
            }
            // Posts true on failure and false on success, so observers receive an event after
            // every attempt.
            errorSaveDeviceLiveData.postValue(result.isFailure())
            loadingLiveData.postValue(false)
        }
    }
}
