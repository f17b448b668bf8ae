/*
 * Backs a detail screen with two coroutine jobs: one downloads a PDF and emits the file once, the
 * other loads a BEDModel template; both set loading around their work.
 */
package it.hype.app.ui.mutui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.app.util.pdfNameFormat
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.repository.mutui.MutuiRepository
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MutuiDetailViewModel : ViewModel(), KoinComponent {
    private val repo: MutuiRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val bedModel = SingleLiveEvent<BEDModel>()
    val livePdfFile = SingleLiveEvent<File>()

    fun fetchPdf(url: String?, pdfName: String?){
        // A null url returns at once, so loading never changes and no file is emitted.
        url ?: return
        viewModelScope.launch {
            loading.postValue(true)
            // A null name falls back to "PDF" before pdfNameFormat is applied.
            val correctName = (pdfName ?: "PDF").pdfNameFormat()
            val file = url.pdfDownloaderCoreSuspendable(correctName)
            // A null download result emits nothing, but loading is still reset afterwards.
            file?.let { livePdfFile.postValue(file) }
            loading.postValue(false)
        }
    }

    fun loadTemplate(){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly here.
            loading.value = true
            val bed = repo.getMutuiTemplate("/v2")
            bedModel.value = bed
            loading.value = false
        }
    }
}
