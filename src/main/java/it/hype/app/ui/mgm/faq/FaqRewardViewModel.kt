/*
 * Loads a CMS JSON document from a URL through the injected repository and publishes the result as
 * LiveData. Observers get a loading flag, the wrapped content with its title, or an error message.
 */
package it.hype.app.ui.mgm.faq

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

class FaqRewardViewModel : ViewModel(), KoinComponent {
    private val repo: CmsJsonRepository by inject()
    private val context: Context by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val faqData = MutableLiveData<InfoContentViewBean>()


    fun getInfo(url: String) {
        viewModelScope.launch {
            // The flag is raised before the request and cleared after both branches, so observers
            // see it on for success and failure alike.
            loading.value = true
            val response = repo.getCmsJson(url)
            if (response.isSuccess()) {
                // A successful response must carry data, because the non-null assertion throws
                // otherwise. The title falls back to an empty string.
                faqData.value = InfoContentViewBean((response.data)!!)
                title.value = response.data?.title ?: ""
            } else {
                // The exception's own message is preferred. Without one, the generic error text is
                // read through the injected Context.
                error.value = response.exception?.message
                    ?: context.getString(R.string.errore_generico)
            }
            loading.value = false
        }
    }
}
