/*
 * Loads the REWARD walkthrough for a screen and exposes its state as LiveData: checkIfShowable
 * copies the one-shot flag from RewardSharedPrefs into wtShowable, and getInvitaAmiciWt fetches
 * slides from the repository into loading, error and walkThrough. Both work in viewModelScope and
 * are cancelled when the ViewModel is cleared.
 */
package it.hype.app.ui.mgm.wt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WtMgmViewModel : ViewModel(), KoinComponent {

    private val wtRepo: WalkThroughRepository by inject()

    val loading = MutableLiveData<Boolean>()

    val error = MutableLiveData<Boolean>()

    val walkThrough = MutableLiveData<List<WalkThroughSlide>>()

    val wtShowable = MutableLiveData<Boolean>()

    fun checkIfShowable() {
        viewModelScope.launch {
            // Reading consumes the flag, so a second call gives false unless showWt ran in
            // between.
            wtShowable.value = RewardSharedPrefs.isWtShowable()
        }
    }

    fun getInvitaAmiciWt() {
        viewModelScope.launch {
            loading.value = true
            val response = wtRepo.getWT("REWARD")
            if (response.isSuccess()) {
                // A successful response with a null or empty list still counts as an error, so
                // walkThrough only receives non-empty lists.
                if (response.data.isNullOrEmpty()) {
                    error.value = true
                } else {
                    walkThrough.value = response.data!!
                }
            } else {
                error.value = true
            }
            loading.value = false
        }
    }
}
