package it.hype.app.ui.insurance.smartphone.result

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.util.ImageUtil
import it.hype.core.repository.insurance.smartphone.InsuranceSmartphoneRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Uploads the purchase receipt of the insured smartphone: the picked or shot image becomes the
 * file the repository sends for the policy's certificate; responseLiveData tells whether it went.
 */
class InsuranceResultScontrinoViewModel : ViewModel(), KoinComponent {

    private val repository: InsuranceSmartphoneRepository by inject()
    private val context: Context by inject()

    val loadingLiveData = MutableLiveData<Boolean>()
    val responseLiveData = MutableLiveData<Boolean>()

    fun uploadReceipt(image: Uri, certificate: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            val file = ImageUtil.generateBitmap(context, image)?.let { ImageUtil.fileToUpload(it, "scontrino_$certificate") }
            responseLiveData.value = file != null && repository.uploadReceipt(certificate, file)
            loadingLiveData.value = false
        }
    }
}
