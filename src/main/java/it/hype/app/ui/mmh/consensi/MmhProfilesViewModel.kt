/*
 * Drives a bank-consents screen by loading profile or renewal consent data from the repository and
 * publishing it through LiveData as a header event, a row list, and loading and error flags. Each
 * successful load also stores the link pair and the validity date for later use. acceptTerms then
 * emits the stored linkPair to toWebView, so a load must succeed first or the WebView receives two
 * empty strings. downloadPdf publishes the fetched File separately.
 */
package it.hype.app.ui.mmh.consensi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.ui.mmh.mmhBankConsentsValidUntil
import it.hype.core.model.vo.mmh.ConsensiHeader
import it.hype.core.model.vo.mmh.MmhConsensiRow
import it.hype.core.model.vo.mmh.convert
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.repository.mmh.MmhRepository
import java.io.File
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MmhProfilesViewModel : ViewModel(),
    KoinComponent {

    private val repo: MmhRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val data = MutableLiveData<List<MmhConsensiRow>>()
    val header = SingleLiveEvent<ConsensiHeader>()
    val toWebView = MutableLiveData<Pair<String, String>>()
    val pdfLink = MutableLiveData("")
    val fileLiveData = MutableLiveData<File>()
    /**
     * Holds href and bankProfileId from the last successful load, or two empty strings when that
     * load carried no data. acceptTerms reads it.
     */
    var linkPair = Pair("", "")

    /**
     * Both outcomes clear loading. Success forwards linkPair and an exception raises liveError, so
     * observers must handle both.
     */
    fun acceptTerms() {
        viewModelScope.launch {
            loading.postValue(true)
            repo.acceptTerms()
                .doOnSuccess {
                    loading.postValue(false)
                    toWebView.postValue(linkPair)
                }
                .doOnException {
                    loading.postValue(false)
                    liveError.postValue(true)
                }
        }
    }

    fun downloadPdf(link: String) {
        viewModelScope.launch {
            loading.postValue(true)
            val response = repo.downloadPDF(link)
            if (response.isSuccess()) {
                // Assumes a successful response always carries a file; a null here throws instead
                // of reaching liveError.
                fileLiveData.value = response.data!!
            } else {
                liveError.postValue(true)
            }
            loading.postValue(false)
        }
    }

    /**
     * profileId defaults to null and is passed to the repository unchanged.
     */
    fun getProfiles(bankId: String, profileId: String? = null) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getProfiles(bankId, profileId)
            if (response.isSuccess()) {
                // The title falls back to an empty string, and the description comes from the
                // first header entry whose identifier matches DESCRIPTION, or null if there is
                // none.
                header.value = ConsensiHeader(
                    response.data?.title ?: "",
                    response.data?.header?.find {
                        IdentifierType.DESCRIPTION.isEqual(it.identifier)
                    }?.description,
                    response.data?.right
                )
                data.value = convert(response.data)
                linkPair = response.data?.let { Pair(it.href, it.bankProfileId) } ?: Pair("", "")
                // Writes a shared top-level property, so the date outlives this ViewModel; it is
                // empty when missing.
                mmhBankConsentsValidUntil = response.data?.validUntil ?: ""
            } else {
                liveError.value = true
            }
            loading.value = false
        }
    }

    /**
     * Same mapping as getProfiles, but the data comes from renewBank.
     */
    fun getRenewalConsents(bankId: String) {
        viewModelScope.launch {
            loading.value = true
            val response = repo.renewBank(bankId)
            if (response.isSuccess()) {
                header.value = ConsensiHeader(
                    response.data?.title ?: "",
                    response.data?.header?.find {
                        IdentifierType.DESCRIPTION.isEqual(it.identifier)
                    }?.description,
                    response.data?.right
                )
                data.value = convert(response.data)
                linkPair = response.data?.let { Pair(it.href, it.bankProfileId) } ?: Pair("", "")
                mmhBankConsentsValidUntil = response.data?.validUntil ?: ""
            } else {
                liveError.value = true
            }
            loading.value = false
        }
    }

}
