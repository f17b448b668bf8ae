/*
 * Downloads a PDF for the insurance premium screen and reports through three LiveData fields.
 * liveLoading is set true before the download and false after it, liveShowPdf receives the file on
 * success, and livePdfError receives a string resource id when no file comes back.
 */
package it.hype.app.ui.insurance.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.generics.auth.AuthHelper
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class InsurancePremiumViewModel : ViewModel(), KoinComponent {

    val liveLoading: MutableLiveData<Boolean> = MutableLiveData()
    val livePdfError: MutableLiveData<Int> = MutableLiveData()
    val liveShowPdf = MutableLiveData<File>()

    fun showPdf(url: String?){

        viewModelScope.launch {
            liveLoading.value = true
            val fileName = "Informativa Assicurazione ${AuthHelper.getUserLevel()}.pdf"
            // A null url is passed on as an empty string, and any null result from the downloader
            // is reported as errore_rete.
            val file = (url ?: "").pdfDownloaderCoreSuspendable(fileName)
            if(file != null){
                liveShowPdf.value = file!!
            } else {
                livePdfError.value = R.string.errore_rete
            }

            // Runs on both branches, so the loading flag is cleared after success or failure.
            liveLoading.value = false
        }

    }

}
