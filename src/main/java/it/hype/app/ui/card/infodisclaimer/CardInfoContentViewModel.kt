/*
 * Fetches CMS JSON content for a URL in the ViewModel's coroutine scope and reports through three
 * LiveData fields: a loader flag that is set true before the call and false after it, the content
 * when the result has data, or an error flag otherwise.
 */
package it.hype.app.ui.card.infodisclaimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.InfoContent
import it.hype.core.repository.cmsjson.CmsJsonRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardInfoContentViewModel : ViewModel(), KoinComponent {
    private val disclaimerRepository: CmsJsonRepository by inject()

    val disclaimerLiveData = MutableLiveData<InfoContent>()
    val errorData = MutableLiveData<Boolean>()
    val loaderData = MutableLiveData<Boolean>()

    /**
     * Each call starts a separate fetch, and this code only ever sets errorData to true.
     */
    fun getInfo(url: String) {
        viewModelScope.launch {
            loaderData.value = true
            disclaimerRepository.getCmsJson(url).let {
                loaderData.value = false
                it.data?.let { content -> disclaimerLiveData.value = content } ?: run {
                    errorData.value = true
                }
            }
        }
    }
}
