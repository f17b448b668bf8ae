/*
 * Holds the state of the funds list screen as LiveData. getList runs in viewModelScope and waits
 * for the investments repository. It posts the disclaimer when one is present, then either maps
 * each contract to a Fund card or sets liveError. getPromoBanner picks the CRM banner for the
 * investments location. Both calls set loading to true before their work and to false after it.
 */
package it.hype.app.ui.investments.listfounds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.components.dls.FunctionalityCardInfo
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListFundsViewModel : ViewModel(), KoinComponent {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val liveError: MutableLiveData<Boolean> = MutableLiveData()
    val liveList: SingleLiveEvent<List<Fund>> = SingleLiveEvent()
    val liveDisclaimer: SingleLiveEvent<DisclaimerPage?> = SingleLiveEvent()
    val promoBanner: SingleLiveEvent<CrmGenericBean?> = SingleLiveEvent()

    private val repo: InvestmentsRepository by inject()
    private val crmManager: CrmManager by inject()

    fun getList() {
        viewModelScope.launch {
            loading.value = true
            // Both a null repository result and null contracts reach run with a null receiver, so
            // both end in liveError. The disclaimer is still posted when only contracts is null.
            repo.listFoundsCreated()?.let { fundsBean ->
                fundsBean.disclaimer?.let { liveDisclaimer.postValue(it) }
                fundsBean.contracts
            }.run {
                if (this != null) {
                    liveList.value = map {
                        Fund(
                            card = FunctionalityCardInfo(
                                id = it.id.orEmpty(),
                                title = it.title.orEmpty(), 
                                subtitle = it.subtitle.orEmpty(),
                                amount = it.amount?.toEurFormat(),
                                icon = it.icon.orEmpty(),
                                enabled = !(it.isPaused && !it.enumFundStatus.noBalance),
                                url = it.detailUrl
                            ),
                            showDetail = it.showDetail ?: false,
                            productName = it.productName.orEmpty()
                        )
                    }
                } else {
                    liveError.value = true
                }
            }
            // This runs only after the repository call has returned, because that call is awaited
            // in the coroutine.
            loading.value = false
        }
    }

    // JVM name differs from the promoBanner property getter to avoid a signature clash
    @JvmName("getPromoBanner_2")
    fun getPromoBanner() {
        loading.value = true
        // The banner is chosen by comparing its location string with the enum name. The first
        // match wins, and when nothing matches promoBanner is left unchanged.
        crmManager.getCrmPromoBanners()?.find { it.location == CrmPromoBannerLocation.GO_TO_INVESTIMENTI.name }
            ?.let { promoBanner.postValue(it) }
        loading.value = false
    }

}
