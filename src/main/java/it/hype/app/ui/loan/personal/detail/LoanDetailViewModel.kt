/*
 * Fetches a loan's detail or disclaimer, a CMS helper page and a CRM promo banner, and posts each
 * result to its own LiveData for the screen to observe. Koin injects the repositories lazily on
 * first use. All three fetch methods share liveLoanDetailLoading, so the flag shows whichever call
 * changed it last. Failures are posted as a string resource id rather than as a message.
 */
package it.hype.app.ui.loan.personal.detail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.loans.LoanDetail
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.loan.LoanRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class LoanDetailViewModel : ViewModel(), KoinComponent {

    private val loanRepository: LoanRepository by inject()
    private val disclaimerRepository: CmsJsonRepository by inject()
    private val crmManager: CrmManager by inject()

    val liveLoanDetailLoading = MutableLiveData<Boolean>()
    val liveLoanDetailError = MutableLiveData<Int>()
    val liveLoanHelperError = MutableLiveData<Int>()
    val liveLoanDetailData = MutableLiveData<LoanDetail>()
    val liveDisclaimerData = MutableLiveData<DisclaimerPage?>()
    val liveHelperData = MutableLiveData<InfoContent>()
    val promoBanner = SingleLiveEvent<CrmGenericBean?>()

    /**
     * With silentFetch, both loading posts are skipped, so a background refresh shows no spinner,
     * but results and errors are still posted.
     */
    fun getDetail(silentFetch: Boolean = false) {
        if (!silentFetch) liveLoanDetailLoading.postValue(true)
        viewModelScope.launch {
            val response = loanRepository.getLoandDetail()
            // The code uses only a successful response whose internal error code equals "000"; any
            // other response becomes null and leads to the generic error.
            val responseData = if (response.isSuccess() && response.internalErrror == "000") {
                response.data
            } else { null }

            // The disclaimer wins: when both are present, only it is posted. When neither is
            // present, nothing is posted and no error appears, because the let block still returns
            // Unit and the elvis branch is skipped.
            responseData?.let {
                if (it.disclaimer != null) {
                    liveDisclaimerData.postValue(it.disclaimer!!)
                } else if (it.detail != null) {
                    liveLoanDetailData.postValue(it.detail!!)
                }
            } ?: liveLoanDetailError.postValue(R.string.errore_generico)

            if (!silentFetch) liveLoanDetailLoading.postValue(false)
        }
    }

    /**
     * A null cms skips the request and reports the generic helper error at once, after switching
     * the loading flag on and straight back off.
     */
    fun getHelper(cms: String?) {
        liveLoanDetailLoading.postValue(true)
        cms?.let {
            viewModelScope.launch {
                val response = disclaimerRepository.getCmsJson(it)
                if (response.isSuccess() && response.internalErrror == "000" && response.data != null) {
                    liveHelperData.postValue(response.data!!)
                } else {
                    liveLoanHelperError.postValue(R.string.errore_generico)
                }
                liveLoanDetailLoading.postValue(false)
            }
        } ?: run {
            liveLoanDetailLoading.postValue(false)
            liveLoanHelperError.postValue(R.string.errore_generico)
        }
    }

    // JVM name differs from the promoBanner property getter to avoid a signature clash
    @JvmName("getPromoBanner_2")
    fun getPromoBanner() {
        liveLoanDetailLoading.postValue(true)
        // This lookup runs synchronously and takes the first banner whose location equals the
        // GO_TO_PRESTITI_PERSONALI name. If the list is null or nothing matches, no event is
        // posted.
        val responseData = crmManager.getCrmPromoBanners()?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_PRESTITI_PERSONALI.name }
        responseData?.let { promoBanner.postValue(responseData) }
        liveLoanDetailLoading.postValue(false)
    }
}
