/*
 * Downloads a PDF and reports progress, failure or the resulting file through three LiveData
 * fields that Recap observes.
 */
package it.hype.app.ui.insurance.smartphone.recap

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.util.pdfDownloaderSuspendable
import java.io.File
import kotlinx.coroutines.launch

class RecapViewModel : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val showPdf = MutableLiveData<File>()

    /**
     * Loading is set true before the suspend download and false after either outcome. A null file
     * from the downloader is reported as an error.
     */
    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            val file = pdfDownloaderSuspendable(urlString, fileName)
            file?.let {
                showPdf.value = it
            } ?: apply {
                errorLiveData.value = true
            }
            loadingLiveData.value = false
        }
    }
}
