/*
 * Backs a personal-loan quote screen by fetching a quote from LoanRepository, help content from
 * CmsJsonRepository and a promo banner from CrmManager, then publishing each result through
 * LiveData. Each request raises generalLoadingData and lowers it when done. calculateLoan keeps
 * its coroutine in job so that a new request cancels the previous one. getProgress and
 * getProgressValue convert between slider progress and entries of the allowed-values list.
 */
package it.hype.app.ui.loan.personal.preventivatore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.loans.AmountSlider
import it.hype.core.model.vo.loans.LoanCalculator
import it.hype.core.model.vo.loans.MonthSlider
import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.Right
import it.hype.core.repository.cmsjson.CmsJsonRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.loan.LoanRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class LoanPreventivatoreViewModel : ViewModel(), KoinComponent {

    private val repo: LoanRepository by inject()
    private val disclaimerRepository: CmsJsonRepository by inject()
    private val crmManager: CrmManager by inject()
    var generalLoadingData = MutableLiveData<Boolean>()
    var loanLoadingData = MutableLiveData<Boolean>()
    var errorLoadingData = MutableLiveData<Boolean>()
    var loanData = MutableLiveData<LoanCalculator>()
    var monthData = MutableLiveData<MonthSlider>()
    var amountData = MutableLiveData<AmountSlider>()
    var otherData = MutableLiveData<Pair<String, List<Element>>?>()
    var barData = MutableLiveData<Pair<String, Right?>>()
    val liveHelperData = MutableLiveData<InfoContent>()
    var amount = "0"
    var months = 0
    var job: Job? = null

    val promoBanner = SingleLiveEvent<CrmGenericBean>()

    fun calculateLoan(amount: String? = null, months: Int? = null) {
        generalLoadingData.postValue(true)
        if (job?.isActive == true) {
            job?.cancel()
        }
        // No inputs, or a zero amount or month count, is treated as the initial load, so only the
        // general loader stays on; otherwise the loan-specific loader replaces it.
        if ((amount == null && months == null) || amount == "0" || months == 0) {
            loanLoadingData.value = false
        } else {
            generalLoadingData.postValue(false)
            loanLoadingData.value = true
        }
        job = viewModelScope.launch {
            val res = repo.calculateLoan(amount, months)
            if (res.isSuccess()) {
                res.data.run {
                    // A missing title falls back to the fixed label.
                    barData.value = Pair(this?.title ?: "Prestiti personali", this?.right)
                    loanData.value = this?.loanCalculator!!
                    monthData.value = this?.monthSlider!!
                    amountData.value = this?.amountSlider!!
                    otherData.value = Pair(this?.title ?: "Prestiti personali", this?.footer!!)
                }
            } else {
                errorLoadingData.value = true
            }
            // Runs after success and error alike.
            generalLoadingData.postValue(false)
            loanLoadingData.value = false
        }
        job?.start()
    }

    fun getHelp(url: String) {
        generalLoadingData.postValue(true)
        viewModelScope.launch {
            val res = disclaimerRepository.getCmsJson(url)
            // Content is published only when the call succeeds, the internal code is "000" and
            // data is present; anything else raises the error flag.
            if (res.isSuccess() && res.internalErrror.equals("000") && res.data != null) {
                liveHelperData.postValue(res.data!!)
            } else {
                errorLoadingData.postValue(true)
            }
            generalLoadingData.postValue(false)
        }
    }

    // Maps the position of the value in the list to a 0..100 slider progress
    fun getProgress(integer: Int?, values: List<Int>): Int {
        // Example: with five values and the value at index 2, this gives 2*100/4 = 50.0.
        val percentage = values.indexOf(integer) * 100 / (values.size - 1).toDouble()
        // Rounds up, but an exact whole number is bumped by one: 50.0 gives 51, 33.33 gives 34,
        // index 0 gives 1 and the last index gives 101.
        return if (percentage.roundToInt() > percentage) percentage.roundToInt() else (percentage.roundToInt() + 1)
    }

    fun getProgressValue(progress: Int, values: List<Int>): Int {
        // Inverse of getProgress: five values and progress 51 give 255/100 = 2, which selects
        // values[2].
        val i = (progress * values.size) / 100
        // Progress 101 makes i equal to the size, so it is clamped to the last value.
        return values[if (i == values.size) values.size - 1 else i]
    }

    fun getPromoBanner(){
        generalLoadingData.postValue(true)
        val promoBanner = crmManager.getCrmPromoBanners()
        // Only the first banner located at the personal-loan entry is posted; if there is no
        // match, promoBanner is left unchanged.
        promoBanner?.filter {
            it.location == CrmPromoBannerLocation.GO_TO_PRESTITI_PERSONALI.name
        }?.getOrNull(0)?.let {
            this.promoBanner.postValue(it)
        }
        generalLoadingData.postValue(false)
    }
}
