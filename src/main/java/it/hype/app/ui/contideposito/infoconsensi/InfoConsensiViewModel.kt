/*
 * Holds the state of a consents screen that enables its confirm button only once the PDF has been
 * opened and every checkbox is ticked, then submits the consents. The screen reports the checkbox
 * total through setLimitCheck and forwards each toggle to checkRows; both checkRows and pdfSeen
 * re-evaluate the button. The PDF flag is kept in SavedStateHandle, while the count is a plain
 * field. Download and submission run in viewModelScope, set loading before and after the call, and
 * report through single-shot events.
 */
package it.hype.app.ui.contideposito.infoconsensi

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.repository.contideposito.ContiDepositoRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

class InfoConsensiViewModel(
    private val stateHandle: SavedStateHandle
) : ViewModel(), KoinComponent {

    val loading = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<String>()
    val showPdf = SingleLiveEvent<File>()
    val consentsOk = SingleLiveEvent<Boolean>()
    val enableButton = MutableLiveData<Boolean>()
    /**
     * Backed by the seenPdf key that pdfSeen writes, so observers see the checkboxes enabled once
     * the PDF was opened.
     */
    val enableCheckbox: MutableLiveData<Boolean> = stateHandle.getLiveData("seenPdf")
    private var checkBoxCounter = 0

    private var numberOfCheckBoxes = 0

    val repo: ContiDepositoRepository by inject()
    val context: Context by inject()

    fun checkEnableButton() {
        // Example: with 3 checkboxes, ticking all three gives 3 == 3, yet the button stays off
        // until seenPdf is true; before setLimitCheck both counts are 0.
        enableButton.value = checkBoxCounter == numberOfCheckBoxes && isPdfRead()
    }

    /**
     * Expects exactly one call per real toggle; the counter is not clamped.
     */
    fun checkRows(checked: Boolean) {
        if (checked) {
            checkBoxCounter++
        } else {
            checkBoxCounter--
        }
        checkEnableButton()
    }

    fun getPdf(urlString: String, fileName: String) {
        viewModelScope.launch {
            loading.value = true
            val file: File? = urlString.pdfDownloaderCoreSuspendable(fileName, true)
            if (file != null) {
                showPdf.value = file
            } else {
                error.value = context.getString(R.string.error_download_pdf)
            }
            loading.value = false
        }
    }

    fun isPdfRead(): Boolean {
        return stateHandle.get<Boolean>("seenPdf") ?: false
    }

    fun pdfSeen() {
        stateHandle["seenPdf"] = true
        checkEnableButton()
    }

    fun saveConsents(id: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.consents(id)
            if (response.isSuccessful) {
                consentsOk.value = true
            } else {
                val errorMessage = response.toNewErrorWrapper?.errorMessage ?: ""
                error.value = errorMessage
            }
            loading.value = false
        }

    }

    fun setLimitCheck(numberOfCheckBoxes: Int) {
        this.numberOfCheckBoxes = numberOfCheckBoxes
    }

}
