/*
 * Downloads a PDF in the ViewModel's coroutine scope and reports the outcome through three
 * LiveData streams that the screen observes: loading state, failure flag and the downloaded file.
 */
package it.hype.app.ui.pisrecharge.teminicondizioni

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.util.pdfDownloaderSuspendable
import java.io.File
import kotlinx.coroutines.launch

class PisTermsConditionsViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val showPdf = MutableLiveData<File>()
    /**
     * Each call launches a new coroutine, which is cancelled when the ViewModel is cleared.
     * Loading is set to true before the download and to false after either outcome. A null result
     * from the downloader counts as failure and sets errorLiveData to true.
     */
    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            val file = urlString.pdfDownloaderSuspendable(fileName)
            if (file != null) {
                showPdf.value = file!!
            } else {
                errorLiveData.value = true
            }

            loadingLiveData.value = false
        }
    }

}
