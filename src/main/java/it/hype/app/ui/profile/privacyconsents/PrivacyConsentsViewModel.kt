/*
 * Loads the privacy consent catalogue and the user's own consents, merges them into one display
 * list and keeps that list in the SavedStateHandle so later updates work on the same objects. Both
 * repository calls run in parallel when the ViewModel is built. Results go out through
 * liveVisualizableConsents, and failures through liveError or liveGenericError. updateConsent
 * reads the stored list, locks every switch, sends the change, sets or reverts the value, unlocks
 * and stores the list again. A PDF is downloaded only after savePdfData has stored its relative
 * URL and name.
 */
package it.hype.app.ui.profile.privacyconsents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.pdfDownloaderCoreSuspendable
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.requestbody.privacyconsents.UpdateConsentRequestBody
import it.hype.core.model.network.responsebody.privacyconsents.PrivacyConsentDetail
import it.hype.core.model.network.responsebody.privacyconsents.SingleUserConsent
import it.hype.core.model.vo.privacyconsents.PrivacyConsentDetailBean
import it.hype.core.model.vo.privacyconsents.StepBean
import it.hype.core.repository.privacyconsents.PrivacyConsentsRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

internal class PrivacyConsentsViewModel(
    private val savedStateHandle: SavedStateHandle
): ViewModel(), KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which is the init block.
     */
    private val consentsRepository by inject<PrivacyConsentsRepository>()

    /**
     * True while the initial load runs; during updateConsent it turns true only after two seconds
     * have passed.
     */
    val liveLoading = MutableLiveData<Boolean>()
    /**
     * Carries the server's message text, while liveGenericError carries a string resource id.
     */
    val liveError = MutableLiveData<String>()
    val liveGenericError = MutableLiveData<Int>()
    val liveVisualizableConsents = MutableLiveData<List<PrivacyConsentDetailBean>>()
    /**
     * A SingleLiveEvent, so each downloaded file is delivered once rather than replayed to new
     * observers.
     */
    val eventShowPdf = SingleLiveEvent<File>()

    init {
            // Runs once per ViewModel instance and always rebuilds the list from the network, even
            // if the handle already holds one.
            viewModelScope.launch {
                liveLoading.postValue(true)

                /** Start the async operations */
                val allConsentsReq = async { consentsRepository.getAllConsentsFiltered() }
                // Both requests start before either is awaited, so the wait is roughly the slower
                // of the two, not their sum.
                val userConsentsReq = async { consentsRepository.getAllConsentsGaveByUser() }

                val userConsents = userConsentsReq.await()
                // If the user request fails, this catalogue response is never used. It is a raw
                // response checked with isSuccessful, not a wrapped result.
                val allConsents = allConsentsReq.await()

                val consentsVoList = mutableListOf<PrivacyConsentDetailBean>()

                userConsents.onSuccess { userConsent ->
                    if (allConsents.isSuccessful) {
                        // One bean is made per catalogue entry, in server order, and user consents
                        // matching no entry are dropped. Example: a catalogue with A and B, plus a
                        // user consent for B, gives A with null userDate and userValue, and B with
                        // the stored ones. A null body or data leaves the list empty, and it is
                        // still saved and posted.
                        allConsents.body()?.data?.forEach { detailConsent ->
                            /** Search by function id and value inside the single consent list */
                            val detailUserConsent = userConsent?.consents?.firstOrNull {
                                // A match needs the same code. A consent the user stored as
                                // false also matches, so its userDate and userValue are kept.
                                it.code == detailConsent.functionId
                            }
                            val visualizableConsent = mapObject(detailConsent, detailUserConsent)
                            consentsVoList.add(visualizableConsent)
                        }
                        /** Save the mapped consents list */
                        savedStateHandle.set(CONSENTS_LIST, consentsVoList)
                        // Saved before posting, so updateConsent can later read this same list
                        // from the handle.
                        liveVisualizableConsents.postValue(consentsVoList)
                    } else
                        liveGenericError.postValue(R.string.errore_rete)
                }.onError { _, srvMessage, _ ->
                    liveError.postValue(srvMessage)
                }.onAppException {
                    liveGenericError.postValue(R.string.errore_rete)
                }.onException {
                    liveGenericError.postValue(R.string.errore_rete)
                }
                // Reached on every path, because each handler only posts a value.
                liveLoading.postValue(false)
            }

    }

    /**
     * Copies the catalogue fields and takes only date and value from the user consent, which stay
     * null when there is no match. Steps are reduced to their functionId.
     */
    private fun mapObject(
        singleDetail: PrivacyConsentDetail,
        userConsent: SingleUserConsent?
    ): PrivacyConsentDetailBean =
        PrivacyConsentDetailBean(
            defaultValue = singleDetail.defaultValue,
            description = singleDetail.description,
            editable = singleDetail.editable,
            endValidity = singleDetail.endValidity,
            functionId = singleDetail.functionId,
            sortPosition = singleDetail.sortPosition,
            startValidity = singleDetail.startValidity,
            steps = singleDetail.steps?.map { StepBean(it.functionId) },
            title = singleDetail.title,
            userDate = userConsent?.date,
            userValue = userConsent?.value
        )

    fun downloadPdf() {
        viewModelScope.launch {
            val pdfUrl = savedStateHandle.get<String>(PDF_URL)
            val pdfName = savedStateHandle.get<String>(PDF_NAME)
            // If either key is missing, the code falls through to the download error. The stored
            // path is joined to the cloud base URL with a slash.
            val pdf = if (pdfUrl == null || pdfName == null) null
                else "${UrlEnvironment.hypeCloudUrl()}/$pdfUrl".pdfDownloaderCoreSuspendable(pdfName, true)
            // A null from the downloader also ends in the error below; return@launch skips that
            // error on success.
            pdf?.let { pdfToVisualize ->
                eventShowPdf.postValue(pdfToVisualize)
                return@launch
            }
            liveGenericError.postValue(R.string.error_download_pdf)
        }
    }

    /**
     * Must be called before downloadPdf, which reads these keys.
     */
    fun savePdfData(pdfUrl: String, pdfName: String) {
        savedStateHandle.set(PDF_URL, pdfUrl)
        savedStateHandle.set(PDF_NAME, pdfName)
    }

    /**
     * Triggers a consent update.
     * The update is not optimistic: all the switches stay locked until the
     * request completes, and the user value is reverted on failure.
     */
    fun updateConsent(functionId: String?, userValue: Boolean) {
        viewModelScope.launch {
            // A null id returns before anything is locked or sent.
            functionId ?: return@launch
            // Read by the delayed loader job. It is still true whenever that job can fire, because
            // it turns false only after the job is cancelled.
            var progressToVisualize = true // Default
            val updateConsentReq = UpdateConsentRequestBody(functionId, userValue)
            // The same list stored by init or by an earlier update; its beans are mutated in
            // place. If nothing is stored, each list step is skipped and null is posted, but the
            // request is still sent.
            val consentsWithUserChoice =
                savedStateHandle.get<ArrayList<PrivacyConsentDetailBean>>(CONSENTS_LIST)
            // Lock all the switches while the update runs
            consentsWithUserChoice?.forEach { it.switchLocked = true }
            liveVisualizableConsents.postValue(consentsWithUserChoice)
            Timber.d("Sto andando con il lock")
            // Child of the outer coroutine. The spinner appears only if the update takes longer
            // than two seconds. Example: a 500 ms response never shows it, while a 3 s response
            // shows it from 2 s until the final false.
            val loaderJob = launch {
                delay(2000)
                Timber.d("Sto andando con loader delay")
                liveLoading.postValue(progressToVisualize)
            }
            val updateConsentResponse = consentsRepository.updateSingleConsent(updateConsentReq)
            updateConsentResponse.onSuccess {
                // Only the bean with the same functionId changes; if none matches, the list is
                // left as it was.
                consentsWithUserChoice?.firstOrNull { it.functionId == functionId }
                    ?.userValue = userValue
                liveVisualizableConsents.postValue(consentsWithUserChoice)
            }.onError { _, srvMessage, _ ->
                // On error revert the selected option
                consentsWithUserChoice?.firstOrNull { it.functionId == functionId }
                    ?.userValue = !userValue
                liveVisualizableConsents.postValue(consentsWithUserChoice)
                // A null server message falls back to the generic network error.
                if (srvMessage != null) liveError.postValue(srvMessage)
                else liveGenericError.postValue(R.string.errore_rete)
            }.onAppException {
                consentsWithUserChoice?.firstOrNull { it.functionId == functionId }
                    ?.userValue = !userValue
                liveVisualizableConsents.postValue(consentsWithUserChoice)
                liveGenericError.postValue(R.string.errore_rete)
            }.onException {
                consentsWithUserChoice?.firstOrNull { it.functionId == functionId }
                    ?.userValue = !userValue
                liveVisualizableConsents.postValue(consentsWithUserChoice)

                liveGenericError.postValue(R.string.errore_rete)
            }
            // Cancelled before the final false is posted, so a late loader cannot show the spinner
            // again after the operation ends.
            loaderJob.cancel()
            // Unlock all the switches
            consentsWithUserChoice?.forEach { it.switchLocked = false }
            liveVisualizableConsents.postValue(consentsWithUserChoice)
            // Save the updated list
            savedStateHandle[CONSENTS_LIST] = consentsWithUserChoice
            progressToVisualize = false
            Timber.d("Sto andando con ho finito l'operazione")
            liveLoading.postValue(progressToVisualize)
        }
    }

    companion object {
        /**
         * Keys into the SavedStateHandle; renaming them makes previously saved state unreadable
         * after restoration.
         */
        private const val CONSENTS_LIST = "privacy_consents_with_user_selection"
        private const val PDF_URL = "pdf_url_consents"
        private const val PDF_NAME = "pdf_name_consents"
    }
}
