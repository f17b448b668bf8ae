/*
 * Downloads a PDF in the view model's coroutine scope and reports the outcome through three event
 * fields. loading flips to true and then to false around the download. showPdf receives the file
 * on success, and error receives a localized message when the download yields null.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.repository.contideposito.ContiDepositoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class Pdf7ViewModel : ViewModel(), KoinComponent {
    val loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val error: SingleLiveEvent<String> = SingleLiveEvent()
    val showPdf: SingleLiveEvent<File> = SingleLiveEvent()

    val repo: ContiDepositoRepository by inject()
    val context: Context by inject()

    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loading.value = true
            val pdf = urlString.pdfDownloaderCoreSuspendable(
                fileName,
                true
            )
            if (pdf != null) {
                showPdf.value = pdf
            } else {
                error.value = context.getString(R.string.error_download_pdf)
            }
            // Both outcomes reach this line, so loading is reset only after showPdf or error has
            // been set.
            loading.value = false
        }
    }
}
