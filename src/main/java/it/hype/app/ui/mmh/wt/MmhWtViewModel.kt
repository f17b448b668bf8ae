/*
 * Gives the walkthrough UI two independent LiveData feeds: a show-once flag from MmhWtSharedPrefs
 * and the money management hub slides from WalkThroughRepository, each filled by a coroutine in
 * viewModelScope so values are set on the main thread.
 */
package it.hype.app.ui.mmh.wt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MmhWtViewModel : ViewModel(), KoinComponent {
    private val wtrepo: WalkThroughRepository by inject()

    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val liveError: MutableLiveData<Boolean> = MutableLiveData()
    val walkThrough: MutableLiveData<List<WalkThroughSlide>> = MutableLiveData()
    val wtShowable: MutableLiveData<Boolean> = MutableLiveData()

    fun checkIfWtShowable() {
        viewModelScope.launch {
            // Each call consumes the stored flag, so only the first call ever posts true.
            wtShowable.value = MmhWtSharedPrefs.isWtShowable()
        }
    }

    fun getMmhWt() {
        viewModelScope.launch {
            loading.value = true
            val response = wtrepo.getWT("MONEY_MANAGEMENT_HUB")
            if (response.isSuccess()) {
                // A null or empty slide list counts as an error, so walkThrough only ever receives
                // a non-empty list.
                response.data?.takeIf { it.isNotEmpty() }?.let {
                    walkThrough.value = it
                } ?: let {
                    liveError.value = true
                }
            } else {
                liveError.value = true
            }
            loading.value = false
        }
    }
}
