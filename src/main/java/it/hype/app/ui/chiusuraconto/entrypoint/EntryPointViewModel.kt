/*
 * Drives the entry step of account closing. On creation it builds a disclaimer header from the
 * user level and whether the Wolf service is active, then fetches and publishes that CMS
 * disclaimer. checkAccount then asks the closing repository about the account and routes the
 * answer: a disclaimer key starts a second CMS fetch, positive pending fees are published as an
 * amount, and otherwise the account is marked checked. Each network step sets liveLoading around
 * itself and reports a failed response through liveError.
 */
package it.hype.app.ui.chiusuraconto.entrypoint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.requestheader.chiusuraconto.ChiudiContoHeader
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.wolf.WolfServiceStatus
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository
import it.hype.core.repository.disclaimer.DisclaimerCmsRepository
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EntryPointViewModel : ViewModel(), KoinComponent {

    private val disclaimerRepo: DisclaimerCmsRepository by inject()
    private val repo: ChiusuraContoRepository by inject()
    private val repoWolf: WolfRepository by inject()

    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()

    val liveDisclaimerChiudiConto = MutableLiveData<DisclaimerPage>() // in questo caso veniamo chiamati durante la init di chiusura conto, quindi si lascia live data perche' il primo consumer non e' ancora attivo al momento dell'invocazione della nostra livedata
    /**
     * One-shot events, unlike the init disclaimer above, because these fire after the screen is
     * already observing.
     */
    val liveDisclaimerChiudiContoVerifiche = SingleLiveEvent<DisclaimerPage>()

    val liveDisclaimerChiudiContoInsoluti = SingleLiveEvent<Float>()
    val liveAccountChecked = SingleLiveEvent<Boolean>()


    init {
        chiudiContoDisclaimer()
    }

    private fun chiudiContoDisclaimer() {
        viewModelScope.launch {
            liveLoading.postValue(true)

            val userLevel = AuthHelper.getUserLevel()
            val details = repoWolf.getWolfServiceDetails()
            // Any status other than ACTIVE counts as inactive when building the header.
            val isWolfActive = details.status == WolfServiceStatus.ACTIVE

            val header = ChiudiContoHeader.parseString(userLevel, isWolfActive).header

            // A null header is passed on as an empty string rather than skipping the call.
            val response = disclaimerRepo.getDisclaimerCms(header ?: "")
            if (response.isSuccessful) {
                // A successful response with a null body posts null to observers.
                liveDisclaimerChiudiConto.postValue(response.body()?.toDisclaimerPage())
            } else {
                liveError.postValue(true)
            }
            liveLoading.postValue(false)
        }
    }

    private fun chiudiContoVerificheDisclaimer(headerDisclaimer: String) {
        viewModelScope.launch {
            liveLoading.postValue(true)
            val response = disclaimerRepo.getDisclaimerCms(headerDisclaimer)
            if (response.isSuccessful) {
                liveDisclaimerChiudiContoVerifiche.postValue(response.body()?.toDisclaimerPage())
            } else {
                liveError.postValue(true)
            }
            liveLoading.postValue(false)
        }
    }

    fun checkAccount() {
        viewModelScope.launch {
            liveLoading.postValue(true)
            val response = repo.checkAccount()
            val data = response.body()
            if (response.isSuccessful && data != null) {
                val disclaimerKey = data.disclaimerKey
                val pendingFees = data.pendingFees
                // A disclaimer key wins over pending fees; for example, a key plus fees of 12.5
                // fetches only the checks disclaimer.
                if (disclaimerKey != null) {
                    // This runs in its own coroutine, which posts its own loading true and false.
                    chiudiContoVerificheDisclaimer(disclaimerKey)
                } else if (pendingFees != null) {
                    // Fees of 0.0 or less mean nothing is owed; 12.5 is posted as 12.5f.
                    if (pendingFees > 0.0) {
                        liveDisclaimerChiudiContoInsoluti.postValue(pendingFees.toFloat())
                    } else {
                        liveAccountChecked.postValue(true)
                    }
                } else {
                    liveAccountChecked.postValue(true)
                }
            } else {
                liveError.postValue(true)
            }
            liveLoading.postValue(false)
        }
    }

}
