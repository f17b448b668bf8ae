/*
 * Loads the available savings types and, when the user picks one, decides whether a disclaimer
 * must be shown first or navigation can go straight on. Both flows run in viewModelScope and set
 * loading around their repository calls. The type list is held in LiveData, while navigation and
 * disclaimer results go out as single events.
 */
package it.hype.app.ui.risparmi.choosetype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.SavingsType
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.risparmi.RisparmiRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChooseTypeViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val savingsBoxes = MutableLiveData<List<SavingsType>>()
    val navigate = SingleLiveEvent<EnumSavingsType>()
    val disclaimer = SingleLiveEvent<Pair<DisclaimerPage, EnumSavingsType>>()

    private val repo: RisparmiRepository by inject()
    private val repoDisclaimer: DisclaimerRepository by inject()

    /**
     * On failure only the error flag is set, so savingsBoxes keeps any earlier list, and loading
     * is cleared either way.
     */
    fun getType() {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getType()

            if (response.isSuccess()) {
                savingsBoxes.value = response.data!!
            } else error.value = true

            loading.value = false
        }
    }

    fun showDisclaimer(type: EnumSavingsType) {
        viewModelScope.launch {
            // Only PIGGY_BANK and GOAL ask the repository whether a disclaimer is needed; any
            // other type navigates at once.
            if (when(type) {
                EnumSavingsType.PIGGY_BANK -> repo.showDisclaimerPiggyBank()
                EnumSavingsType.GOAL -> repo.showDisclaimerGoal()
                else -> false
                }) {
                loading.value = true
                val response = repoDisclaimer.getDisclaimer(type.disclaimerId)
                // The type is paired with the page so the receiver knows which choice it belongs
                // to; if the disclaimer can't be fetched, the user is sent on without it.
                if (response.isSuccess()) disclaimer.value = Pair(response.data!!, type)
                else navigate.value = type
                loading.value = false
            }
            else navigate.value = type
        }
    }
}
