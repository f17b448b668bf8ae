/*
 * Fetches CMS JSON content for a URL on the view model's coroutine scope and publishes the outcome
 * through LiveData. loading is set true before the request and false after it; success fills
 * faqData and title, failure fills error.
 */
package it.hype.app.ui.mmh.faq

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.InfoContentViewBean
import it.hype.core.repository.cmsjson.CmsJsonRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MmhFaqViewModel : ViewModel(), KoinComponent {

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val faqData = MutableLiveData<InfoContentViewBean>()

    /**
     * Injected through Koin and used only to read the fallback error string.
     */
    private val context: Context by inject()
    private val repo: CmsJsonRepository by inject()

    fun getInfo(url: String) {
        viewModelScope.launch {
            loading.value = true

            val response = repo.getCmsJson(url)

            if (response.isSuccess()) {
                faqData.value = InfoContentViewBean(response.data!!)
                // A missing title becomes an empty string, so observers never receive null here.
                title.value = response.data?.title.orEmpty()
            } else {
                // Fall back to the generic error text when the failure carries no message
                error.value = response.exception?.message ?: context.getString(R.string.errore_generico)
            }

            // Runs after both branches, so loading is cleared on success and on failure alike.
            loading.value = false
        }
    }
}
