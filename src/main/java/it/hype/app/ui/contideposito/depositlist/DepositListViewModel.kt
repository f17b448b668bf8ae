/*
 * Loads the deposit dashboard, deletes deposits, fetches disclaimer pages and picks a CRM promo
 * banner, publishing each outcome to the UI through LiveData fields. Repositories and the CRM
 * manager are injected lazily through Koin. Repository calls run in viewModelScope coroutines that
 * set loading to true before the request and back to false after it. A failed dashboard or
 * disclaimer response sets error instead of publishing data.
 */
package it.hype.app.ui.contideposito.depositlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.contideposito.Deposit
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DepositListViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    val liveTotal = SingleLiveEvent<String>()
    val liveShowButton = SingleLiveEvent<Boolean>()
    val list = SingleLiveEvent<List<Deposit>>()
    val disclaimerLiveData = SingleLiveEvent<DisclaimerBundle>()
    val liveDelete = SingleLiveEvent<Boolean>()
    val promoBanner = SingleLiveEvent<CrmGenericBean>()

    private val disclaimerRepo: DisclaimerRepository by inject()
    private val repo: ContiDepositoRepository by inject()
    private val crmManager: CrmManager by inject()

    fun getList() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.depositList()
            if (res.isSuccessful) {
                val dashboard = res.body()!!
                liveTotal.value = dashboard.total.toEurFormat()
                // The button flag is the inverse of pendingOperation, so a dashboard with a
                // pending operation gives false.
                liveShowButton.value = !dashboard.pendingOperation
                list.value = dashboard.deposits
            } else {
                // On failure the earlier total, button and list values stay as they were.
                error.value = true
            }
            loading.value = false
        }
    }

    fun getPromoBanner() {
        loading.value = true
        // Picks the first banner whose location string equals the enum constant's name. If the
        // banner list is null or nothing matches, nothing is posted.
        val banner = crmManager.getCrmPromoBanners()?.find { it.location == CrmPromoBannerLocation.GO_TO_CONTI_DEPOSITO.name }
        banner?.let {
            promoBanner.postValue(it)
        }

        loading.value = false
    }

    fun deleteDeposit(processId: String) {
        viewModelScope.launch {
            loading.value = true
            // Only the success flag of the delete response reaches the UI.
            liveDelete.value = repo.deleteDeposit(processId).isSuccessful
            loading.value = false
        }
    }

    fun openDisclaimer(id: String?, key: String?, detailUrl: String?) {
        viewModelScope.launch {
            loading.value = true
            disclaimerRepo.getDisclaimer(key ?: "").runCatching {
                if (isSuccess()) {
                    // A null id or detailUrl becomes an empty string, so the bundle never holds
                    // nulls.
                    disclaimerLiveData.value = DisclaimerBundle(data!!, id ?: "", detailUrl ?: "")
                } else {
                    error.value = true
                }
                loading.value = false
            }
        }
    }

    data class DisclaimerBundle(val disclaimer: DisclaimerPage, val id: String, val detailUrl: String)

}
