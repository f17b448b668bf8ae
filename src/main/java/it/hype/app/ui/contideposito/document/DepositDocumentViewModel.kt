/*
 * Loads a deposit account's document list and downloads a chosen document as a PDF, exposing
 * loading state, errors and the downloaded file as observable values. getDocs writes the
 * repository result into the SavedStateHandle under DOC_KEY, and getLiveDocs observes that entry,
 * so the list reaches the UI through the state rather than as a return value. Each launched job
 * sets liveLoading true first and false on every path out.
 */
package it.hype.app.ui.contideposito.document

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.model.vo.contideposito.Document
import it.hype.core.repository.contideposito.ContiDepositoRepository
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DepositDocumentViewModel(private val state: SavedStateHandle) : ViewModel(),
        KoinComponent {

    val liveLoading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val showPdf = SingleLiveEvent<File>()

    private val repo: ContiDepositoRepository by inject()
    val context: Context by inject()

    fun getDocs(accountId: String) {
        viewModelScope.launch {
            liveLoading.value = true
            // Once any value is stored under DOC_KEY, later calls skip the repository and only
            // toggle the loading flag.
            if (state.contains(DOC_KEY)) {
                liveLoading.value = false
                return@launch
            }
            val res = repo.documents(accountId)
            if (res.isSuccessful) {
                // Only a successful response is stored. On failure the key stays absent, so the
                // next call fetches again, and an error is reported through liveError.
                state[DOC_KEY] = res.body()
            } else {
                liveError.value = true
            }
            liveLoading.value = false
        }
    }

    /**
     * Returns LiveData bound to DOC_KEY, so it emits whenever getDocs stores a new body.
     */
    fun getLiveDocs(): LiveData<List<Document>> = state.getLiveData(DOC_KEY)

    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            liveLoading.value = true
            val file = urlString.pdfDownloaderCoreSuspendable(fileName, true)
            // A null file from the download is reported as an error; otherwise the file is
            // delivered once through showPdf.
            file?.let { showPdf.value = it } ?: run { liveError.value = true }
            liveLoading.value = false
        }
    }

    companion object {
        private const val DOC_KEY = "DOC_KEY"
    }
}
