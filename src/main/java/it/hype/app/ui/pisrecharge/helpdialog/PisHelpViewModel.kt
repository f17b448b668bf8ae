/*
 * Fetches a CMS disclaimer for a help dialog and exposes the loading state, the content and an
 * error string resource through LiveData for a view to observe. getDisclaimer turns loading on,
 * loads the content in viewModelScope, then posts either the content or a generic error and turns
 * loading off.
 */
package it.hype.app.ui.pisrecharge.helpdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.model.vo.InfoContent
import it.hype.core.repository.cmsjson.CmsJsonRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PisHelpViewModel : ViewModel(), KoinComponent {

    private val disclaimerRepository: CmsJsonRepository by inject()

    val livePisHelpDetailLoading = MutableLiveData<Boolean>()
    /**
     * Carries a string resource id, not message text.
     */
    val livePisHelpDetailError = MutableLiveData<Int>()
    val livePisHelpDisclaimerData = MutableLiveData<InfoContent?>()

    fun getDisclaimer(executionCode: String?) {
        livePisHelpDetailLoading.postValue(true)
        // A null code skips the fetch and reports the generic error at once.
        executionCode?.let {

            viewModelScope.launch {
                val response = disclaimerRepository.getCmsJson(executionCode)
                // Data is published only for a successful response with internal code "000"
                response.data?.takeIf { response.isSuccess() && response.internalErrror == "000" }?.let {
                    livePisHelpDisclaimerData.postValue(it)
                } ?: run {
                    // Null data, a failed response or any other internal code all end here.
                    livePisHelpDetailError.postValue(R.string.errore_generico)
                }
                // Runs after either branch, so loading is cleared whatever the outcome.
                livePisHelpDetailLoading.postValue(false)
            }
        } ?: run {
            livePisHelpDetailLoading.postValue(false)
            livePisHelpDetailError.postValue(R.string.errore_generico)
        }
    }
}
