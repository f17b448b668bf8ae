/*
 * Backs the statistics walkthrough screen with observable state: whether the walkthrough should be
 * shown, read from StatisticheSharedPrefs, and the slides fetched from WalkThroughRepository. Each
 * call launches in viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 * Results reach the UI only through the LiveData fields.
 */
package it.hype.app.ui.statistiche.wt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WtStatisticheViewModel : ViewModel(), KoinComponent {

    private val wtrepo : WalkThroughRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val walkThrough = MutableLiveData<List<WalkThroughSlide>?>()
    val wtShowable = MutableLiveData<Boolean>()

    fun checkIfShowable() {
        viewModelScope.launch {
            wtShowable.value = StatisticheSharedPrefs.isWtShowable()
        }
    }

    fun getWt() {
        viewModelScope.launch {
            // loading stays true from before the repository call until after the response is
            // handled, whether it succeeded or failed.
            loading.value = true
            val response = wtrepo.getWT("STATISTICHE_NEWIDENTITY")
            response.run {
                if (isSuccess()) {
                    // A successful response with null or empty data is treated as an error, so
                    // walkThrough is only ever set to a non-empty list.
                    if (!data.isNullOrEmpty()) {
                        walkThrough.value = data!!
                    } else error.value = true
                } else {
                    error.value = true
                }
            }
            loading.value = false
        }
    }
}
