/*
 * Drives the fund-deletion screen: preDeleteFund loads the disclaimer and checks whether only one
 * contract remains, and deleteFund removes the fund. Both run in viewModelScope. Each sets
 * loadingLiveData to true before its repository calls and back to false once the response is
 * handled. Results reach the view through one-shot SingleLiveEvent fields rather than state held
 * in the view model.
 */
package it.hype.app.ui.investments.editdetail.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.investments.PreDeleteDisclaimerBody
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class DeleteFundViewModel : ViewModel(), KoinComponent {

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val liveErrorMessage = SingleLiveEvent<String?>()
    val liveIsLastContract = SingleLiveEvent<Boolean>()

    val liveDataDisclaimer = SingleLiveEvent<PreDeleteDisclaimerBody>()
    val liveFundDeleted = SingleLiveEvent<Boolean>()

    private val investmentRepo: InvestmentsRepository by inject()

    /**
     * Only a 204 counts as success. Any other code, including other 2xx codes, posts null to
     * liveErrorMessage instead of text taken from the response.
     */
    fun deleteFund(  ) {
        viewModelScope.launch {
            loadingLiveData.value = true
            val response: Response<*> = investmentRepo.deleteFund()

            // 204 No Content signals a successful deletion
            if (response.code() == 204) {
                liveFundDeleted.value = true
            } else {
                liveErrorMessage.value = null
            }

            loadingLiveData.value = false
        }
    }

    /**
     * The funds list and the disclaimer are fetched one after the other in the same coroutine.
     * liveIsLastContract is posted before the disclaimer or error event.
     */
    fun preDeleteFund() {
        viewModelScope.launch {
            loadingLiveData.value = true
            val foundsListBean = investmentRepo.listFoundsCreated()
            val response: HypeResponse<PreDeleteDisclaimerBody> = investmentRepo.preDeleteFund()

            // True only for exactly one contract. A null list or null contracts gives null == 1,
            // which is false. An empty list or two contracts also gives false.
            liveIsLastContract.value = foundsListBean?.contracts?.size == 1
            when {
                response.isSuccess() -> {
                    liveDataDisclaimer.value = response.data
                }

                // Only a GeneralException failure carries a motivation to show. Other failures
                // post the response description.
                response.isFailure() && response.exception is GeneralException -> {
                    liveErrorMessage.value =
                        (response.exception as GeneralException).generalError.motivation
                }

                else -> {
                    liveErrorMessage.value = response.responseDescr
                }
            }

            loadingLiveData.value = false
        }
    }
}
