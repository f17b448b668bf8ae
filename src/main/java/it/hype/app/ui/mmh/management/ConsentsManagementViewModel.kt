/*
 * Loads the data for a consents-management screen and a disclaimer page, and publishes it through
 * LiveData fields that the UI observes. getLinkedBanks starts two repository requests in parallel
 * and then handles their results in a fixed order. The first result fills banks, title and footer,
 * the second fills otherBanks and the two description texts, and each adds one tab title.
 * getDisclaimer fetches a page keyed by the second slash-separated segment of its argument. Both
 * methods post loader true on start and false when done.
 */
package it.hype.app.ui.mmh.management

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bed.BEDIdentifierType
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.bed.Description
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.mmh.MmhRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConsentsManagementViewModel : ViewModel(), KoinComponent {

    private val mmhRepository: MmhRepository by inject()
    private val disclaimerRepository: DisclaimerRepository by inject()

    val loader = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val banks = SingleLiveEvent<List<BEDModel>>()
    val otherBanks = SingleLiveEvent<List<BEDModel>>()
    val titleOtherBank = SingleLiveEvent<String>()
    val subtitleOtherBank = SingleLiveEvent<String>()
    val title = MutableLiveData<String>()
    val footer = MutableLiveData<Button>()
    val tabTitles = SingleLiveEvent<List<String>>()
    val disclaimer = MutableLiveData<DisclaimerPage>()

    fun getLinkedBanks() {
        viewModelScope.launch {
            loader.postValue(true)
            // Both requests run concurrently, and awaiting them in order keeps the tab titles in
            // linked-then-other order however the responses arrive.
            val linkedBank = async { mmhRepository.linkedBank() }
            val otherLinkedBank = async { mmhRepository.otherLinkedBank() }
            val tabTitles = mutableListOf<String>()

            linkedBank.await().data?.let { data ->
                val body = data as Body
                tabTitles.add(body.tabTitle ?: "")
                banks.value =
                    body.elements.filter { it.identifier == BEDIdentifierType.CARD || it.identifier == BEDIdentifierType.EMPTY_STATE }
                title.value = body.title
                (body.footer?.get(0) as? Button)?.let { button -> footer.value = button } ?: run {
                    error.value = true
                }
            } ?: run {
                // An empty title is still added, so the other-bank title keeps the second position
                // in the tab list.
                tabTitles.add("")
                error.value = true
            }

            otherLinkedBank.await().data?.let { data ->
                val body = data as Body
                tabTitles.add(body.tabTitle ?: "")
                otherBanks.value =
                    body.elements.filter { it.identifier == BEDIdentifierType.CARD || it.identifier == BEDIdentifierType.EMPTY_STATE }
                // The title comes from the first DESCRIPTION element and the subtitle from the
                // last, so with a single description both show the same text.
                titleOtherBank.value =
                    (body.elements.firstOrNull { it.identifier == BEDIdentifierType.DESCRIPTION } as Description).description
                subtitleOtherBank.value =
                    (body.elements.lastOrNull { it.identifier == BEDIdentifierType.DESCRIPTION } as Description).description
            } ?: run {
                tabTitles.add("")
                error.value = true
            }

            // The titles are published only once, after both results are handled, with one entry
            // per request.
            this@ConsentsManagementViewModel.tabTitles.value = tabTitles
            loader.postValue(false)
        }
    }

    fun getDisclaimer(parameter: String) {
        viewModelScope.launch {
            loader.postValue(true)
            // For example, "consents/privacy" requests the disclaimer "privacy".
            disclaimerRepository.getDisclaimer(parameter.split("/")[1]).run {
                if (isSuccess()) {
                    // A failed result leaves the previous disclaimer in place, and the loader is
                    // still cleared below.
                    disclaimer.value = this.data!!
                }
            }
            loader.postValue(false)
        }
    }
}
