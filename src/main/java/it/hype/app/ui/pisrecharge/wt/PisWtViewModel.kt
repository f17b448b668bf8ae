/*
 * Loads the content for the PIS recharge walkthrough and publishes it to observers through
 * LiveData. Each public method launches a coroutine in viewModelScope and reads from
 * PisWtSharedPrefs or a Koin-injected repository. Results go to one-shot SingleLiveEvent fields,
 * and loading wraps both repository calls.
 */
package it.hype.app.ui.pisrecharge.wt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.isBusinessFlavor
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PisWtViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()

    val walkThrough = SingleLiveEvent<List<WalkThroughSlide>?>()
    val liveDisclaimer = SingleLiveEvent<DisclaimerPage?>()

    val wtShowable = SingleLiveEvent<Boolean>()

    private val wtrepo: WalkThroughRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()

    fun checkIfWtShowable() {
        viewModelScope.launch {
            // The flag comes from PisWtSharedPrefs and is posted without touching loading.
            wtShowable.value = PisWtSharedPrefs.isWtShowable()
        }
    }

    fun getDisclaimer(code: String?) {
        viewModelScope.launch {
            loading.value = true
            // A null code is sent as an empty string. On failure nothing is posted and no error is
            // raised; only loading is reset.
            val response = disclaimerRepo.getDisclaimer(code ?: "")
            if (response.isSuccess())
                liveDisclaimer.value = response.data
            loading.value = false
        }
    }

    fun getWalkthrough() {
        viewModelScope.launch {
            loading.value = true
            // The business flavor shows the new-identity walkthrough
            val response = if (!isBusinessFlavor())
                wtrepo.getWT("PIS_RECHARGE")
            else
                wtrepo.getWT("PIS_RECHARGE_NEWIDENTITY")

            // A failed response and an empty or null list both set liveError, so walkThrough only
            // ever receives a non-empty list.
            if (response.isSuccess()) {
                if (response.data != null && response.data!!.isNotEmpty()) {
                    walkThrough.value = response.data
                } else {
                    liveError.value = true
                }
            } else {
                liveError.value = true
            }
            loading.value = false
        }
    }

}
