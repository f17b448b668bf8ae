/*
 * Loads an average-balance report from the injected repository, exposes it to the screen through
 * LiveData fields, and downloads the report as a PDF. getAverageBalance sorts each response into
 * data, empty-state or error, and sets the loading flag around the work. requestWritePermission
 * stores the PDF URL and file name and fires the permission event. showPdf reads those stored
 * values, so it must run after that call.
 */
package it.hype.app.ui.profile.giacenzamedia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.model.vo.giacenzamedia.GiacenzaMediaResponse
import it.hype.core.repository.giacenzamedia.AverageBalanceRepository
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AverageBalanceViewModel : ViewModel(), KoinComponent {

    private val balanceRepository: AverageBalanceRepository by inject()

    val liveLoading = MutableLiveData<Boolean>()
    val liveBalanceData = SingleLiveEvent<GiacenzaMediaResponse>()
    val liveBalanceTitle = MutableLiveData<Int>()
    val liveListYear = MutableLiveData<List<String>>()
    val liveEmptyResponse = SingleLiveEvent<String>()

    val liveShowPdf = SingleLiveEvent<File>()
    val livePdfError = SingleLiveEvent<Int>()

    val liveError = SingleLiveEvent<Int>()

    val eventRequestWritePermission = SingleLiveEvent<Void?>()

    private lateinit var pdfUrl: String
    private lateinit var pdfName: String

    fun getAverageBalance() {
        liveLoading.postValue(true)
        viewModelScope.launch {
            val response = balanceRepository.getAverageBalance()
            // Data is kept only if the call succeeded, the internal code is "000", the balances
            // are non-empty and the title is non-null.
            val data = response.data.takeIf {
                it != null &&
                        response.isSuccess() &&
                        !it.giacenzaBalances.isNullOrEmpty() &&
                        response.internalErrror == "000" &&
                        it.title != null
            }

            if (data != null) {
                liveBalanceData.postValue(data)
                val listYear = balanceRepository.getListYear()
                // Years are sorted as strings, in descending order.
                liveListYear.setValue(listYear.sortedDescending())
                if (data.title == null) {
                    liveBalanceTitle.postValue(R.string.giacenza_media_saldo_finale_title)
                }
            } else if(response.isSuccess() && response.internalErrror == "000") {
                // A successful "000" response whose data failed the check above shows the empty
                // state if it has no balances. If it has balances but no title, it shows the
                // generic error.
                val infoText = response.data?.giacenzaBalances.isNullOrEmpty()

                if (infoText) {
                    liveEmptyResponse.postValue(response.data?.title ?: "")
                    if (response.data?.title == null) {
                        liveBalanceTitle.postValue(R.string.giacenza_media_saldo_finale_title)
                    }
                } else {
                    liveError.postValue(R.string.errore_generico)
                }


            } else {
                liveError.postValue(R.string.errore_generico)
            }
            liveLoading.postValue(false)
        }
    }

    fun requestWritePermission(pdfUrl: String?, title: String, year: String) {
        // A null URL is stored as "", which showPdf reports as a network error.
        this.pdfUrl = pdfUrl ?: ""
        this.pdfName = "Giacenza Media $title ${year}.pdf"
        eventRequestWritePermission.setValue(null)
    }

    fun clearDownloadFile() {
        this.pdfUrl = ""
        // Emptying the values makes a later showPdf report an error instead of downloading again.
        this.pdfName = ""
    }

    fun showPdf() {
        liveLoading.postValue(true)
        viewModelScope.launch {
            // The isInitialized checks prevent UninitializedPropertyAccessException when showPdf
            // runs before requestWritePermission.
            if (!::pdfUrl.isInitialized || !::pdfName.isInitialized || pdfUrl.isEmpty()) {
                livePdfError.setValue(R.string.errore_rete)
                liveLoading.postValue(false)
                return@launch
            }
            val file = pdfUrl.pdfDownloaderCoreSuspendable(
                pdfName
            )
            // A null file from the download means it failed.
            if (file != null) {
                liveShowPdf.setValue(file)
            } else {
                livePdfError.setValue(R.string.errore_rete)
            }
            liveLoading.postValue(false)
        }
    }


}
