/*
 * Loads and changes a recurring transfer's detail through the injected repository and downloads
 * its PDF, reporting every outcome through LiveData fields. Each public method launches a
 * coroutine on viewModelScope. The coroutine raises loading, awaits one call, posts either an
 * error message or the new value, then clears loading. The detail, delete, pause and reactivate
 * calls all push their returned detail into dettaglio, so an observer of that one field sees the
 * state left by whichever call finished last.
 */
package it.hype.app.ui.bonifico.periodico.dettaglio

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.util.pdfDownloaderSuspendable
import it.hype.core.model.vo.bonifico.DettaglioBonificoPeriodico
import it.hype.core.repository.bonifico.DettaglioBonificoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class DettaglioBonificiRicorrentiViewModel :
    ViewModel(),
    KoinComponent {
    private val repo: DettaglioBonificoRepository by inject()
    private val context: Context by inject()
    /**
     * Set true when a call starts and back to false once its result has been posted.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val dettaglio = MutableLiveData<DettaglioBonificoPeriodico>()
    val showPdf = MutableLiveData<File>()

    fun delete(id: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.delete(id)
            if (response.isFailure()) {
                // Uses the exception's message when there is one; otherwise it falls back to the
                // generic error string from resources.
                error.value = response.exception?.message ?: context.getString(R.string.errore_generico)
            } else {
                dettaglio.value = response.data!!
            }
            loading.value = false
        }
    }

    fun getPdf(
        urlString: String,
        fileName: String,
    ) {
        viewModelScope.launch {
            loading.value = true
            // The assignment inside let yields Unit, which is non-null, so the run branch executes
            // only when the download returns null.
            urlString.pdfDownloaderSuspendable(
                fileName,
            )?.let {
                showPdf.value = it
            } ?: run { error.value = "C'è stato un errore. Riprovare." }
            loading.value = false
        }
    }

    fun loadDettaglioRicorrente(id: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getDetail(id)
            if (response.isFailure()) {
                error.value = response.exception?.message ?: context.getString(R.string.errore_generico)
            } else {
                dettaglio.value = response.data!!
            }
            loading.value = false
        }
    }

    fun pauseBonifico(id: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.setPause(id)
            if (response.isFailure()) {
                error.value = response.exception?.message ?: context.getString(R.string.errore_generico)
            } else {
                dettaglio.value = response.data!!
            }
            loading.value = false
        }
    }

    fun riActivate(id: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.riActivate(id)
            if (response.isFailure()) {
                error.value = response.exception?.message ?: context.getString(R.string.errore_generico)
            } else {
                dettaglio.value = response.data!!
            }
            loading.value = false
        }
    }
}
