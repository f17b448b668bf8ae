/*
 * Loads the fund list, a count of created funds, disclaimer pages and a CRM promo banner for the
 * fund selector, exposing each result through LiveData. Each loader sets loading to true before
 * its work and false after. The three repository loaders run in viewModelScope coroutines, while
 * the banner lookup runs directly on the caller's thread. A failed fund-list or disclaimer load
 * sets liveError, but a failed created-funds load reports zero.
 */
package it.hype.app.ui.investments.selectorFund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.investments.InvestmentsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectorFundViewModel : ViewModel(), KoinComponent {
    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()

    val listFounds = SingleLiveEvent<TypeFoundBean>()
    val promoBanner = SingleLiveEvent<CrmGenericBean>()
    /**
     * Holds the number of contracts from listFoundsCreated, or 0 when the response or its
     * contracts list is null.
     */
    val listActiveFunds = SingleLiveEvent<Int>()
    val disclaimer = SingleLiveEvent<DisclaimerPage>()

    private val repo: InvestmentsRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()
    private val crmManager: CrmManager by inject()


    fun getListFound() {
        viewModelScope.launch {
            loading.value = true
            val bean = repo.getListFounds()
            if (bean != null)
                listFounds.value = bean
            else
                liveError.value = true
            loading.value = false
        }
    }

    fun getListFundsCreated() {
        viewModelScope.launch {
            loading.value = true
            val bean = repo.listFoundsCreated()
            if (bean != null) {
                // For example, a bean with three contracts posts 3.
                listActiveFunds.postValue(bean.contracts?.size?: 0)
            } else {
                listActiveFunds.postValue(0)
            }
            loading.value = false
        }
    }

    fun getDisclaimer(path: String?) {
        viewModelScope.launch {
            loading.value = true
            // A null path is sent as an empty string instead of skipping the request.
            val response = disclaimerRepo.getDisclaimerFromPath(path.orEmpty())
            // Both conditions must hold, so a successful response with null data counts as an
            // error.
            if (response.isSuccess() && response.data != null)
                disclaimer.value = response.data!!
            else
                liveError.value = true
            loading.value = false
        }
    }

    fun getPromoBanner_2() {
        loading.value = true
        // Takes the first banner whose location equals the GO_TO_INVESTIMENTI name; if none
        // matches or the list is null, nothing is posted.
        val banner = crmManager.getCrmPromoBanners()
            ?.find { it.location == CrmPromoBannerLocation.GO_TO_INVESTIMENTI.name }
        banner?.let { promoBanner.postValue(it) }
        loading.value = false
    }
}
