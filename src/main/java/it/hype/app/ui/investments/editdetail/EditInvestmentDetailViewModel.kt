/*
 * Edits an existing investment fund: at creation it loads the fund's periodicity, and on request
 * it renames the fund or pauses or resumes its recurring contribution through the injected
 * repository. Each action runs in viewModelScope and raises liveEditFundLoading before the call.
 * On success it tracks an analytics event and publishes the result as a one-shot event. A failure
 * or an empty payload sets liveEditFundError instead.
 */
package it.hype.app.ui.investments.editdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.model.vo.investments.ModifyParameter
import it.hype.core.model.vo.risparmi.Periodicity
import it.hype.core.repository.investments.EditFundSession
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EditInvestmentDetailViewModel : ViewModel(), KoinComponent {

    private val investmentRepo by inject<InvestmentsRepository>()
    val liveEditFundLoading = MutableLiveData<Boolean>()
    val liveEditFundError: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
    val livePauseFund = SingleLiveEvent<ModifyParameter>()
    val liveResumeFund = SingleLiveEvent<ModifyParameter>()
    val livePeriodicityType = MutableLiveData<Periodicity>()
    val eventTitleChanged = SingleLiveEvent<Boolean>()

    init {
        // When the session holds no recurrency value, id 1 is looked up instead.
        getRecurrentType(EditFundSession.getRecurrency()?.toInt() ?: 1)
    }

    // Looks up the periodicity matching the given id and publishes it, if found.
    private fun getRecurrentType(periodicityId: Int) {
        viewModelScope.launch {
            val response = investmentRepo.getPeriodicity()
            if (response.isSuccessful && response.body() != null) {
                // This takes the first entry with a matching id. With no match,
                // livePeriodicityType stays unset, and a failed response is dropped without
                // setting the error event.
                val periodicity = response.body()?.find { it.id == periodicityId }
                if (periodicity != null) {
                    livePeriodicityType.value = periodicity
                }
            }
        }
    }

    fun changeName(id: String, title: String) {
        viewModelScope.launch {
            liveEditFundLoading.value = true
            val response = investmentRepo.renameFund(id, title)
            if (response.isSuccess() && response.data != null) {
                HypeMixPanel.track("INVESTIMENTI_MODIFICA")
                // The renamed fund is written back into the shared session, so later reads of
                // EditFundSession see the new title.
                EditFundSession.setEditFund(response.data!!)
                eventTitleChanged.value = true
            } else {
                liveEditFundError.value = true
            }
            // This runs after either branch, so the loading flag is cleared whether the call
            // succeeded or failed.
            liveEditFundLoading.value = false
        }
    }

    fun pauseRecurrency(id: String) {
        viewModelScope.launch {
            liveEditFundLoading.value = true
            val response = investmentRepo.pauseRecurrency(id)
            if (response.isSuccess() && response.data != null) {
                HypeMixPanel.track("INVESTIMENTI_MODIFICA")
                // Pause and resume only publish the returned ModifyParameter and, unlike a rename,
                // leave EditFundSession unchanged.
                livePauseFund.value = response.data!!
            } else {
                liveEditFundError.value = true
            }
            liveEditFundLoading.value = false
        }
    }

    fun resumeRecurrency(id: String) {
        viewModelScope.launch {
            liveEditFundLoading.value = true
            val response = investmentRepo.resumeRecurrency(id)
            if (response.isSuccess() && response.data != null) {
                HypeMixPanel.track("INVESTIMENTI_MODIFICA")
                liveResumeFund.value = response.data!!
            } else {
                liveEditFundError.value = true
            }
            liveEditFundLoading.value = false
        }
    }
}
