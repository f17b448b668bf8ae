/*
 * Asks the AvailableServiceRepository whether three payment services are available and posts each
 * answer to its own event for the screen to observe.
 */
package it.hype.app.ui.bollettini

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.repository.AvailableServiceRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseBollettiniViewModel : ViewModel(), KoinComponent {
    /**
     * The repository is resolved lazily through Koin on first use.
     */
    private val avaRepo by inject<AvailableServiceRepository>()

    val availabilityBillPayHype = SingleLiveEvent<Boolean>()
    val availabilityMavRav = SingleLiveEvent<Boolean>()
    val availabilityPagoPA = SingleLiveEvent<Boolean>()

    /**
     * The three checks start concurrently, so the total wait is roughly that of the slowest one.
     * Each result is posted only after its await returns, in the field order above.
     */
    fun checkAvailablePayments() {
        viewModelScope.launch {
            val bp = async { avaRepo.checkServices(EnumAvailableServices.BILLPAY_HYPE) }
            val mavrav = async { avaRepo.checkServices(EnumAvailableServices.MAVRAV_HYPE) }
            val pa = async { avaRepo.checkServices(EnumAvailableServices.PAGOPA) }
            availabilityBillPayHype.postValue(bp.await())
            availabilityMavRav.postValue(mavrav.await())
            availabilityPagoPA.postValue(pa.await())
        }
    }
}
