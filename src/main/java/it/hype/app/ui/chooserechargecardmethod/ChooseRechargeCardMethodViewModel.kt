/*
 * Exposes whether three recharge options are available, each as its own SingleLiveEvent field the
 * UI observes. Every check function launches a coroutine in viewModelScope and posts its result to
 * its field when the lookup returns. Two checks ask AvailableServiceRepository, and one reads a
 * remote-config boolean. The checks are independent, so they can be called in any order or
 * repeated.
 */
package it.hype.app.ui.chooserechargecardmethod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.repository.AvailableServiceRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseRechargeCardMethodViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves the repository lazily, on its first use inside a check.
     */
    private val avaRepo by inject<AvailableServiceRepository>()

    val availabilityCashDeposit = SingleLiveEvent<Boolean>()
    val availabilityRechargeCard = SingleLiveEvent<Boolean>()
    val availabilityRecurrentRecharge = SingleLiveEvent<Boolean>()

    fun checkCashDeposit() {
        // The repository call runs in viewModelScope, so it is cancelled if the ViewModel is
        // cleared before it returns.
        viewModelScope.launch {
            availabilityCashDeposit.postValue(avaRepo.checkServices(EnumAvailableServices.CASH_DEPOSIT))
        }
    }

    fun checkRechargeCard() {
        viewModelScope.launch {
            availabilityRechargeCard.postValue(avaRepo.checkServices(EnumAvailableServices.RICARICA_CARTA_3D_SECURE))
        }
    }

    fun checkRecurrentRechargeAvailability() {
        viewModelScope.launch {
            // Availability here depends only on the remote-config flag; the repository is not
            // consulted.
            availabilityRecurrentRecharge.postValue(RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_RECURRENT_RECHARGE))
        }
    }

}
