/*
 * Backs a screen that lists the session's active products, checks an IBAN through the repository
 * and uploads a document image or PDF together with that IBAN. Results go out through the live
 * events, which the screen observes. State shared across calls is the enableButton map plus the
 * products held in SessionThirdParty, which decide both button state and whether anything is
 * uploaded. Products are published on creation, then updateButtonEnabled is called as each input
 * changes, and uploadBitpandaData runs last.
 */
package it.hype.app.ui.chiusuraconto.prodottiAttivi

import android.content.Context
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.ImageUtil
import it.hype.core.model.vo.chiusuraconto.Product
import it.hype.core.model.vo.chiusuraconto.ProductType
import it.hype.core.model.vo.chiusuraconto.SessionThirdParty
import it.hype.core.model.vo.crm.BottomSheetAlertButton
import it.hype.core.model.vo.crm.BottomSheetAlertRemoteConfig
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ThirdPartyViewModel: ViewModel(), KoinComponent {

    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    val liveIbanError = SingleLiveEvent<Boolean>()
    val liveIbanDetail = SingleLiveEvent<String>()
    val liveProductsActive = SingleLiveEvent<List<Product>>()
    val liveEnableButton = SingleLiveEvent<Boolean>()
    val livefileUploaded = SingleLiveEvent<Boolean>()

    private val repo: ChiusuraContoRepository by inject()
    private val context: Context by inject()

    /**
     * Both flags start false, so with an active trading product the button stays disabled until
     * each input has been reported true.
     */
    private val enableButton = mutableMapOf(
        ThirdPartTradingEnableButton.DOCUMENT to false,
        ThirdPartTradingEnableButton.IBAN to false
    )

    init {
        getProducts()
    }

    /**
     * Reads the whole content at uri into memory in 1 KB chunks. If the stream can't be opened or
     * an IOException occurs, an IOException is thrown.
     */
    private fun getByteArrayPdf(uri: Uri): ByteArray {
        val baos = ByteArrayOutputStream()
        var input: InputStream? = null
        try {
            // openInputStream returning null is turned into an IOException so callers handle a
            // single failure type.
            input = context.contentResolver.openInputStream(uri) ?: throw IOException("Unable to open PDF")
            val buffer: ByteArray = ByteArray(1024) { 0 }
            var len = -1
            // also stores the byte count in len before the comparison; a 2500-byte file is copied
            // as 1024, 1024 and 452 bytes, then read returns -1.
            while (input != null && input.read(buffer).also { len = it } != -1) {
                baos.write(buffer, 0, len)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Rethrown so the caller in uploadBitpandaData maps it to liveError.
            throw e
        } finally {
            try {
                // Closed in finally on both success and failure; close errors are only logged so
                // they don't replace the read result or exception.
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return baos.toByteArray()
    }

    private fun getProducts() {
        viewModelScope.launch {
            liveLoading.value = true
            // Keeps products whose hasActiveAccount is exactly true, dropping false and null; a
            // null product list is posted as null.
            liveProductsActive.postValue(SessionThirdParty.products?.filter { it.hasActiveAccount == true })
            liveLoading.value = false
        }
    }

    /**
     * True only if every tracked flag is true: DOCUMENT true and IBAN false gives false.
     */
    private fun isButtonEnabled() = enableButton.isEmpty() || enableButton.values.all { it }

    fun checkIban(iban: String) {
        viewModelScope.launch {
            repo.checkIban(iban).let { response ->
                if (response.isSuccessful) {
                    response.body()?.let {
                        // The detail text is posted only for a successful response with a non-null
                        // body, formatted from four of its fields.
                        liveIbanDetail.postValue(context.getString(R.string.bank_detail, it.bicCode, it.bankDenomination, it.city, it.countryCode))
                    }
                }
                // Posted for every response, so a success sends false and clears an earlier error.
                liveIbanError.postValue(!response.isSuccessful)
            }
        }
    }

    /**
     * Alert built from string resources, with only the closing button's label set.
     */
    fun getBottomSheetInfo(): BottomSheetAlertRemoteConfig {
        return BottomSheetAlertRemoteConfig(
            "E9BE2",
            context.getString(R.string.cose_intestazione_conto),
            context.getString(R.string.cose_intestazione_conto2),
            null,
            null,
            BottomSheetAlertButton(null, null,null, context.getString(R.string.ok_chiudo))
        )
    }

    fun getBottomSheetInfoIban(): BottomSheetAlertRemoteConfig {
        return BottomSheetAlertRemoteConfig(
            "E9BE2",
            context.getString(R.string.iban_alternativo),
            context.getString(R.string.iban_alternativo2),
            null,
            null,
            BottomSheetAlertButton(null, null,null, context.getString(R.string.ok_chiudo))
        )
    }

    // Without an active trading product the button is always enabled
    fun updateButtonEnabled(button: ThirdPartTradingEnableButton? = null, b: Boolean? = null) {
        SessionThirdParty.products?.find { ProductType.getType(it.id) == ProductType.TRADING && it.hasActiveAccount == true }?.let {
            // A missing button defaults to IBAN and a missing value to false, so calling with no
            // arguments clears the IBAN flag; DOCUMENT true then IBAN true posts true.
            enableButton[button ?: ThirdPartTradingEnableButton.IBAN] = b ?: false
            liveEnableButton.postValue(isButtonEnabled())
        } ?: run {
            liveEnableButton.postValue(true)
        }
    }

    fun uploadBitpandaData(imageUri: Uri?, pdfUri: Uri?, iban: String) {
        viewModelScope.launch {
            // A null product list counts as having no active trading product.
            if(SessionThirdParty.products?.any { ProductType.getType(it.id) == ProductType.TRADING && it.hasActiveAccount == true } == true){
                imageUri?.let {
                    // If both URIs are given, both files are uploaded and each posts its own
                    // result; a bitmap that can't be generated posts liveError.
                    ImageUtil.generateBitmap(context, it)?.let { bitmap ->
                        ImageUtil.compressToByteArray(bitmap).let { byteArray ->
                            livefileUploaded.postValue(repo.uploadBitpandaData(byteArray, iban))
                        }
                    } ?: run {
                        liveError.postValue(true)
                    }
                }
                pdfUri?.let {
                    // A read failure becomes null so it is reported through liveError instead of
                    // escaping the coroutine.
                    val pdfBytes = try { getByteArrayPdf(it) } catch (e: IOException) { null }
                    if (pdfBytes == null) {
                        liveError.postValue(true)
                    } else {
                        pdfBytes.let {bytes ->
                            livefileUploaded.postValue(repo.uploadBitpandaPdf(bytes, iban))
                        }
                    }
                }
            } else {
                // With no active trading product nothing is sent, yet the upload is reported as
                // done.
                livefileUploaded.postValue(true)
            }
        }
    }
}
