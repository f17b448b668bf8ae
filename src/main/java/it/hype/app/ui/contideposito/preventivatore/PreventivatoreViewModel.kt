/*
 * Drives a deposit quote screen: calculate fetches the allowed deposit and duration ranges from
 * ContiDepositoRepository, and the slider helpers turn a 0–100 percentage into one of those
 * values, storing the choice in ContiDepositoSession and mirroring it into amountLiveData and
 * monthsLiveData. calculate must complete before getProgressValueForAmount, because that method
 * reads amountData and completeMonthList, which only calculate fills. The month list offered
 * depends on the chosen amount, so changing the amount can narrow the months and reset the month
 * selection. Other calls load product info, start a process, list deposits, fetch a disclaimer or
 * pick a CRM banner, each reporting through its own LiveData.
 */
package it.hype.app.ui.contideposito.preventivatore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.contideposito.CurrentSelection
import it.hype.core.model.vo.contideposito.Deposit
import it.hype.core.model.vo.contideposito.Product
import it.hype.core.model.vo.contideposito.ProductInfo
import it.hype.core.model.vo.contideposito.Rule
import it.hype.core.model.vo.contideposito.StartBody
import it.hype.core.model.vo.contideposito.StartResponse
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.contideposito.ContiDepositoSession
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class PreventivatoreViewModel : ViewModel(), KoinComponent {
    private val repo: ContiDepositoRepository by inject()
    private val disclaimerRepository: DisclaimerRepository by inject()
    private val crmManager: CrmManager by inject()
    val liveHelperData = SingleLiveEvent<InfoContent>()
    val monthData = MutableLiveData<Triple<MutableList<Int>?, Rule?, CurrentSelection?>>()
    val amountData = MutableLiveData<Triple<List<Int>?, Rule?, CurrentSelection?>>()

    val loader = SingleLiveEvent<Boolean>()
    val loaderSmall = SingleLiveEvent<Boolean>()
    val liveBruttoErrore = SingleLiveEvent<String>()
    val error = SingleLiveEvent<String>()
    val products = SingleLiveEvent<List<Product>>()
    val start = SingleLiveEvent<StartResponse>()
    val disclaimer = SingleLiveEvent<DisclaimerPage>()
    val liveFooter = SingleLiveEvent<String>()
    val promoBanner = SingleLiveEvent<CrmGenericBean>()
    val depositList = SingleLiveEvent<List<Deposit>>()

    val productInfoLiveData = MutableLiveData<ProductInfo>()


    /**
     * Built by calculate from the deposit of the first rule and the second entry of durationRange;
     * it reaches getProgressValueForAmount through amountData's second slot.
     */
    private var rule = null as Rule?

    init {
        // The shared session is cleared on creation, before this ViewModel writes any selection to
        // it.
        ContiDepositoSession.clear()
    }

    /**
     * The full duration list from the last successful calculate; getProgressValueForAmount filters
     * it without changing it.
     */
    private val completeMonthList = mutableListOf<Int>()

    /**
     * Passing neither argument is the initial load: it shows the full loader and publishes
     * amountData plus the initial amount selection. Any other call updates only products and the
     * footer. loaderSmall is toggled in every case.
     */
    fun calculate(deposit: Int? = null, duration: Int? = null) {
        viewModelScope.launch {
            if (deposit == null && duration == null)
                loader.value = true
            loaderSmall.value = true
            val call = repo.getPreventivatore(deposit, duration)
            val response = call.body()
            if (response != null && response.allIsNotNull) {
                rule = Rule(response.rules?.get(0)?.deposit, response.durationRange?.get(1))
                completeMonthList.clear()
                completeMonthList.addAll(response.durationRange ?: listOf())

                if (deposit == null && duration == null) {
                    amountData.value = Triple(response.depositRange, rule, response.currentSelection)
                    // Converts the current deposit to a percentage: with depositRange [1000, 2000,
                    // 3000, 4000] and current 3000, index 2 over size 4 gives 50.0, which
                    // getProgressValue maps back to 3000.
                    getProgressValueForAmount((response.depositRange?.indexOf(response.currentSelection?.deposit)?.toDouble()
                            ?: 0.0) / (response.depositRange?.size ?: 0) * 100, response.currentSelection)
                }

                products.value = response.products!!
                response.footer?.let {
                    liveFooter.postValue(it)
                }


            } else {

                // Falls back to an empty message when no error body can be parsed.
                liveBruttoErrore.value = call.toNewErrorWrapper?.errorMessage ?: ""
            }
            if (deposit == null && duration == null)
                loader.value = false

            loaderSmall.value = false
        }
    }

    /**
     * Maps a value to a percentage that is always above its exact position: size 4, index 1 gives
     * 25.0, which becomes 26; size 6, index 1 gives 16.67, which rounds to 17. The last index
     * returns 100.
     */
    fun getProgress(selected: Int?, values: List<Int>): Int {
        val index = values.indexOf(selected)
        val value = ((index) * 100 / values.size.toDouble())
        return if (index == values.size - 1) {
            100
        } else
            if (value.roundToInt() > value)
                (value).roundToInt()
            else (value).roundToInt() + 1
    }

    private fun getProgressValue(selected: Double, list: List<Int>): Int {
        // With 4 items, 30 gives ceil(1.2) = 2. A value of 100 gives index 4, which the next line
        // clamps to the last item.
        val index = Math.ceil((selected * list.size) / 100).toInt()

        return list[if (index == list.size) index - 1 else index]
    }

    /**
     * When the amount is below the rule's deposit (3000 if absent), only durations of at least the
     * rule's duration (12 if absent) are offered. A stored month under 12 is then reset to that
     * duration. The rule slot of monthData is left null.
     */
    fun getProgressValueForAmount(selected: Double, currentSelection: CurrentSelection?) {
        amount = getProgressValue(selected, amountData.value?.first ?: listOf())
        ContiDepositoSession.selectedValueAmount = amount

        if ((ContiDepositoSession.selectedValueAmount ?: 0) < (amountData.value?.second?.deposit
                        ?: 3000)) {
            val newMonthList = mutableListOf<Int>()
            completeMonthList.forEach {
                if (it >= (amountData.value?.second?.duration ?: 12))
                    newMonthList.add(it)
            }
            if ((ContiDepositoSession.selectedValueMonth ?: 0) < 12) {
                ContiDepositoSession.selectedValueMonth = amountData.value?.second?.duration ?: 12
                months = amountData.value?.second?.duration ?: 12
            }


            monthData.value = Triple(newMonthList, null, currentSelection)
        } else {

            monthData.value = Triple(completeMonthList, null, currentSelection)
        }
    }

    fun getProgressValueForMonths(selected: Int) {
        // The percentage is read against the current monthData list, which may be the filtered
        // one.
        months = getProgressValue(selected.toDouble(), monthData.value?.first ?: listOf())
        ContiDepositoSession.selectedValueMonth = months

    }

    fun productInfo() {
        loader.value = true
        viewModelScope.launch {
            val call = repo.productInfo()
            if (call.isSuccessful) {
                productInfoLiveData.postValue(call.body())
            } else {
                error.postValue("")
            }
            loader.value = false
        }
    }

    fun start(body: StartBody) {
        viewModelScope.launch {
            loader.value = true
            val call = repo.start(body)
            if (call.isSuccessful) {
                // processId is stored in the session before the start event is emitted.
                ContiDepositoSession.processId = call.body()!!.processId
                start.value = call.body()!!
            } else {
                error.value = call.toNewErrorWrapper?.errorMessage ?: ""
            }
            loader.value = false
        }
    }

    fun getList() {
        loader.value = true
        viewModelScope.launch {
            val call = repo.depositList()
            if (call.isSuccessful) {
                val response = call.body()!!
                // On failure no error is emitted; only the loader is cleared.
                depositList.value = response.deposits
            }
            loader.value = false
        }
    }

    fun getDisclaimer(id: String) {
        // The context is injected lazily and used only for the network error text.
        val context by inject<Context>()
        loader.value = true
        viewModelScope.launch {
            val call = disclaimerRepository.getDisclaimerFromPath(id)
            // The loader is hidden before success is checked, so it is cleared on both paths.
            loader.value = false
            if (call.isSuccess()) {
                disclaimer.value = call.data!!

            } else {
                error.value = context.getString(R.string.errore_rete)

            }
        }

    }

    /**
     * The initializer writes the backing field without the setter, so amountLiveData, created
     * further down, is not used during construction; later assignments mirror into it.
     */
    var amount: Int = 0
        set(value) {
            field = value
            amountLiveData.value = value
        }

    var months: Int = 0
        set(value) {
            field = value
            monthsLiveData.value = value
        }

    val amountLiveData = MutableLiveData<Int>()
    val monthsLiveData = MutableLiveData<Int>()


    /**
     * Synchronous: takes the first cached CRM banner whose location matches GO_TO_CONTI_DEPOSITO's
     * name. The loader is set and cleared within the same call, and nothing is posted if no banner
     * matches.
     */
    fun getPromoBanner_2() {
        loader.value = true
        crmManager.getCrmPromoBanners()?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_CONTI_DEPOSITO.name }
                ?.let { promoBanner.postValue(it) }
        loader.value = false
    }


}
