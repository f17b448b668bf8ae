/*
 * Downloads a PDF from a URL in the view model's coroutine scope and publishes the outcome through
 * three LiveData fields: a loading flag around the call, then either the file or an error flag.
 */
package it.hype.app.ui.insurance.smartphone.tec

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.util.pdfDownloaderSuspendable
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

class TermsConditionsViewModel : ViewModel(), KoinComponent {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    val showPdf = MutableLiveData<File>()

    /**
     * Get the pdf file from url and store it in local
     */
    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            pdfDownloaderSuspendable(urlString, fileName).also {
                // A null result from the downloader counts as failure; the loading flag is cleared
                // in both branches.
                if (it==null){
                    errorLiveData.value = true
                } else {
                    showPdf.value = it
                }
            }
            loadingLiveData.value = false
        }
    }

}
