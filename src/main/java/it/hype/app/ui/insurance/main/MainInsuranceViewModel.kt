/*
 * Loads the insurance screen's data through injected repositories and the CRM manager, and exposes
 * the results as LiveData and single-shot events for the view to observe. Every loader sets
 * loadingLiveData to true before its work and back to false afterwards, whether the work succeeds
 * or fails. getInsurance chooses between a deep-link state and either an empty or a subscribed
 * state. The buy and Wopta calls report failure through errorLiveData or a caller-supplied
 * callback. Promo banners are filtered to the insurance-subscriptions location.
 */
package it.hype.app.ui.insurance.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.ui.insurance.wopta.toEntity
import it.hype.app.ui.insurance.wopta.WoptaSubscription
import it.hype.app.util.RemoteConfigHelperImpl
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.insurance.AllInsuranceBundle
import it.hype.core.model.vo.insurance.InsuranceButtonInfo
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.insurance.main.InsuranceMainRepository
import it.hype.core.repository.insurance.wopta.WoptaRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainInsuranceViewModel  : ViewModel(), KoinComponent {
    private val crmManager by inject<CrmManager>()

    val errorLiveData = SingleLiveEvent<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val initialStateLiveData = MutableLiveData<Boolean>()
    val deepLinkOpenVehicle = MutableLiveData<Boolean>()
    val showTypeLiveData = MutableLiveData<List<InsuranceButtonInfo>>()
    val subscribedInsuranceLiveData = MutableLiveData<AllInsuranceBundle>()
    val promoBanner = SingleLiveEvent<CrmGenericBean>()
    val isNewUser = MutableLiveData<Boolean>()
    /**
     * Holds a success flag, the vehicleInsuranceId passed by the caller, and the subtype; the flag
     * is always true when emitted.
     */
    val insuranceBuyLiveData = SingleLiveEvent<Triple<Boolean, String, InsuranceSubType>>()
    /**
     * Pairs the mapped subscription with the support URL read from remote config.
     */
    val woptaSubscriptionLiveData = SingleLiveEvent<Pair<WoptaSubscription, String>>()

    private val repository by inject<InsuranceMainRepository>()
    private val woptaRepository by inject<WoptaRepository>()

    fun getInsurance(section: String?) {
        viewModelScope.launch {
            loadingLiveData.value = true
            // isNewUser is reset on each call, so it becomes true only when the else branch below
            // finds existing insurances.
            isNewUser.value = false
            val result = repository.getInsurance()
            // A deep-link section takes precedence over the default screen state
            when (section) {
                "preventives" -> {
                    deepLinkOpenVehicle.value = false
                }
                "compliance" -> {
                    deepLinkOpenVehicle.value = true
                }
                else -> {
                    // Example: zero actives and zero expired gives the initial state; one expired
                    // and no actives shows the subscribed bundle.
                    if (result.actives.isEmpty() && result.expiredList.isEmpty()) {
                        initialStateLiveData.value = true
                        showTypeLiveData.value = result.types
                    } else {
                        isNewUser.value = true
                        subscribedInsuranceLiveData.value = AllInsuranceBundle(
                            result.actives,
                            result.expiredList
                        )
                        showTypeLiveData.value = result.types
                    }
                }
            }
            loadingLiveData.value = false
        }
    }

    fun getInsuranceBuy(insuranceId: String, type: InsuranceSubType, vehicleInsuranceId: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            val response = repository.getInsuranceBuy(insuranceId)
            // On failure, insuranceBuyLiveData is not touched and only the error event fires.
            if (response.isSuccess()) {
                val bundle = Triple(true, vehicleInsuranceId, type)
                insuranceBuyLiveData.postValue(bundle)
            } else {
                errorLiveData.postValue(true)
            }
            loadingLiveData.value = false
        }
    }

    fun getWoptaInsurance(onFailure: () -> Unit) {
        // This is set before the coroutine starts, so observers see loading as soon as this method
        // is called.
        loadingLiveData.value = true
        viewModelScope.launch {
            // runCatching turns an exception from either the fetch or the toEntity mapping into a
            // failed result, so both paths reach onFailure.
            val result = runCatching { woptaRepository.getWoptaInsuranceId(AuthHelper.getUserLevel()).toEntity() }
            if (result.isSuccess) {
                loadingLiveData.value = false
                woptaSubscriptionLiveData.value = Pair(
                    result.getOrThrow(),
                    RemoteConfigHelperImpl.getRemoteString(RemoteConfigPage.INSURANCE_SUPPORT_URL)
                )
            } else {
                loadingLiveData.value = false
                // onFailure runs inside the viewModelScope coroutine, after loading has been
                // cleared.
                onFailure()
            }
        }
    }

    fun loadPromoBanner() {
        loadingLiveData.value = true
        // Runs synchronously; a null list or a list with no matching banner posts nothing.
        crmManager.getCrmPromoBanners().let {
            it?.firstOrNull { banner -> banner.location == CrmPromoBannerLocation.INSURANCE_SUBSCRIPTIONS.name }
                ?.let { bannerFound ->
                    promoBanner.postValue(bannerFound)
                }
        }
        loadingLiveData.value = false
    }

}
