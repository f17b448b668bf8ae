/*
 * Works out which payment entries the menu should show and posts each answer to its own observable
 * field. checkPaymentAvailability starts a coroutine in the view model scope. Inside it, the F24
 * check starts in an async block, the bill services are checked through the injected repository,
 * and then the results are posted. The F24 value is awaited and posted last.
 */
package it.hype.app.ui.menupayments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.app.util.isBusinessFlavor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.oldcore.EnumAccountType
import it.hype.core.repository.AvailableServiceRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PaymentMenuViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves the repository lazily, on its first use inside checkPaymentAvailability.
     */
    private val avaRepo: AvailableServiceRepository by inject()

    val bankTransferAvailability = SingleLiveEvent<Boolean>()
    val billsAvailability = SingleLiveEvent<Boolean>()
    val liveF24Available = SingleLiveEvent<Boolean>()
    val showShopPay = SingleLiveEvent<Boolean>()
    val showPhoneRecharge = SingleLiveEvent<Boolean>()

    fun checkPaymentAvailability() {
        viewModelScope.launch {

            // Starting this before the repository call lets it go on while checkServices suspends.
            // Its result is only awaited at the end.
            val deffF24 = async {
                val isEnabledRc = RemoteConfigHelperImpl.getRemoteBool(RemoteConfigPage.SHOW_F24)

                // Despite its name, minorAccount is true when the user level is anything other
                // than HYPE_MINORI.
                val minorAccount = AuthHelper.userLevel != EnumAccountType.HYPE_MINORI

                // For example, a remote flag of true with level HYPE_MINORI gives false, so F24 is
                // hidden.
                isEnabledRc && minorAccount
            }

            val servicesToCheck = arrayOf(
                EnumAvailableServices.BILLPAY_HYPE,
                EnumAvailableServices.MAVRAV_HYPE,
                EnumAvailableServices.PAGOPA
            )

            // The single Boolean returned for all three services together decides the bills entry.
            val billPaymentAvailabilityResult = avaRepo.checkServices(servicesToCheck)

            // Bank transfer and phone recharge are always posted as true.
            bankTransferAvailability.postValue(true)
            billsAvailability.postValue(billPaymentAvailabilityResult)
            // Shop pay is posted as false in the business flavor.
            showShopPay.postValue(!isBusinessFlavor())
            showPhoneRecharge.postValue(true)

            // This is posted after the other four values because it has to wait for the async
            // result.
            liveF24Available.postValue(deffF24.await())
        }
    }
}
