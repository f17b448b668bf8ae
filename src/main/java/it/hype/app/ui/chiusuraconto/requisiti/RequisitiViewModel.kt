/*
 * Loads the account-closure requirements and publishes them through LiveData, appending a
 * bitcoin-wallet requirement for users who fail the isHypeMinori check. It also checks whether any
 * third-party product has an active account. Both loads run in viewModelScope, set liveLoading to
 * true first and clear it when done, and report failures through liveError.
 */
package it.hype.app.ui.chiusuraconto.requisiti

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EnumEvrovexError
import it.hype.evrovex.toSatoshiBitcoinConverter
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.chiusuraconto.Requirement
import it.hype.core.model.vo.chiusuraconto.RequirementType
import it.hype.core.model.vo.chiusuraconto.SessionThirdParty
import it.hype.core.repository.chiusuraconto.ChiusuraContoRepository
import it.hype.core.repository.evrovex.EvrovexRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RequisitiViewModel : ViewModel(), KoinComponent {

    private val repo: ChiusuraContoRepository by inject()
    private val repoEvrovex: EvrovexRepository by inject()
    private val context: Context by inject()

    val liveLoading = SingleLiveEvent<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()
    /**
     * Unlike the other fields, this is a plain MutableLiveData, so the latest list stays available
     * to observers that subscribe later.
     */
    val liveRequirements = MutableLiveData<List<Requirement>>()
    val liveShowThirdParty = SingleLiveEvent<Boolean>()

    fun getRequirements() {
        viewModelScope.launch {
            liveLoading.value = true
            val responseRequirements = repo.getRequirements()
            // On a failed response the error is posted and the wallet lookup is never made.
            if (!responseRequirements.isSuccessful) {
                liveError.postValue(true)
                liveLoading.value = false
                return@launch
            }
            // The list is copied into a mutable list so that the bitcoin entry can be appended. It
            // is null when the body or its requirements are missing; every later add is then
            // skipped and null is posted.
            val listRequirements: MutableList<Requirement>? = responseRequirements.body()?.requirements?.toMutableList()

            // Users at this level get only the repository list, with no wallet requirement.
            if (AuthHelper.userLevel.isHypeMinori()) {
                liveRequirements.postValue(listRequirements?.toList())
                liveLoading.value = false
                return@launch
            }

            repoEvrovex.bitcoinWalletDetail(this).collect { result ->
                result.onSuccess { wallet ->
                    val isEmptyWallet = wallet.confirmedBalance == 0L && wallet.unconfirmedBalance == 0L
                    // The requirement is met (status true) only when both the confirmed and the
                    // unconfirmed balance are zero. Otherwise the description asks the user to
                    // transfer the confirmed balance. For example, confirmed 0 and unconfirmed 500
                    // give status false, with a description built from 0.
                    listRequirements?.add(
                        Requirement(
                            id = RequirementType.BITCOIN.type,
                            title = context.getString(R.string.portafoglio_bitcoin),
                            description = if (!isEmptyWallet) context.getString(
                                R.string.trasferisci_bitcoin,
                                wallet.confirmedBalance.toSatoshiBitcoinConverter(true)
                            ) else null,
                            status = isEmptyWallet
                        )
                    )
                    liveRequirements.postValue(listRequirements?.toList())
                    liveLoading.value = false
                }
                // An UNAUTHORIZED Evrovex error is handled as if there were no wallet, so the
                // requirement is added as met and has no description. Any other error posts
                // liveError and publishes no list.
                result.exceptionOrNull()?.let { error ->
                    if (error is EvrovexException && error.enumError == EnumEvrovexError.UNAUTHORIZED) {
                        listRequirements?.add(
                            Requirement(
                                id = RequirementType.BITCOIN.type,
                                title = context.getString(R.string.portafoglio_bitcoin),
                                description = null,
                                status = true
                            )
                        )
                        liveRequirements.postValue(listRequirements?.toList())
                    } else {
                        liveError.postValue(true)
                    }
                    liveLoading.value = false
                }
            }
            // Runs once collection ends and clears loading again, which covers a flow that emitted
            // no result.
            liveLoading.value = false
        }
    }

    fun getThirdParts() {
        viewModelScope.launch {
            liveLoading.value = true
            val response = repo.getThirdParty()
            if (response.isSuccessful) {
                // The products are kept on SessionThirdParty rather than in this ViewModel, so
                // they stay reachable outside it.
                SessionThirdParty.products = response.body()?.result
                // The result is true only if at least one product has hasActiveAccount exactly
                // true. A null list or null flags give false.
                liveShowThirdParty.postValue(SessionThirdParty.products?.any { it.hasActiveAccount == true } ?: false)
            } else {
                liveError.postValue(true)
            }
            liveLoading.value = false
        }
    }
}
