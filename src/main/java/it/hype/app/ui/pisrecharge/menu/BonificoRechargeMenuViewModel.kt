/*
 * Loads data for the recharge menu screen and exposes it as LiveData for the screen to observe.
 * Each public call launches a coroutine in viewModelScope, asks a Koin-injected repository and
 * posts the answer. The menu and history calls share the single loadingLiveData flag, raising it
 * before the request and clearing it after.
 */
package it.hype.app.ui.pisrecharge.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.pisrecharge.PisMenu
import it.hype.core.model.vo.pisrecharge.PisPayment
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.pisrecharge.PisRechargeRepository

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BonificoRechargeMenuViewModel : ViewModel(), KoinComponent {

    private val _menuLiveData = MutableLiveData<List<PisMenu>>()
    private val _chronologyLiveData = MutableLiveData<PisPayment>()

    val pisRechargeAvailability = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Both repositories are resolved through Koin on first access, not when the ViewModel is
     * constructed.
     */
    private val pisRepo: PisRechargeRepository by inject()
    private val availableServiceRepo: AvailableServiceRepository by inject()

    val menuLivedata: LiveData<List<PisMenu>>
        get() = _menuLiveData

    val chronologyLivedata: LiveData<PisPayment>
        get() = _chronologyLiveData

    fun checkPisAvailable() {
        viewModelScope.launch {
            // Posts whatever checkServices returns for PIS_RECHARGE; this call leaves the loading
            // flag alone.
            pisRechargeAvailability.postValue(
                availableServiceRepo.checkServices(EnumAvailableServices.PIS_RECHARGE)
            )
        }
    }

    fun getMenuData() {
        viewModelScope.launch {
            // Set directly rather than posted, since viewModelScope runs on the main thread.
            loadingLiveData.value = true
            _menuLiveData.postValue(pisRepo.getListOfRechargeType())
            loadingLiveData.value = false
        }
    }

    fun getAccountChronology() {
        viewModelScope.launch {
            loadingLiveData.value = true
            val result = pisRepo.getPaymentChronology()
            // A failed history result goes to errorLiveData instead of the chronology stream, and
            // loading is cleared on both branches.
            if (result.isSuccess()) _chronologyLiveData.postValue(result.data)
            else errorLiveData.postValue(result.exception)
            loadingLiveData.value = false
        }
    }

}
