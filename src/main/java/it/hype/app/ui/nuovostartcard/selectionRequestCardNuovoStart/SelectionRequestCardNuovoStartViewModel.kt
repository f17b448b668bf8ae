/*
 * Drives a screen for requesting a physical card. On creation it loads the shipping price and the
 * balance together and stores both in the SavedStateHandle. buttonClick later reads those stored
 * values to choose between the summary, an insufficient-balance disclaimer or the upgrade path.
 * Results reach the UI through LiveData and one-shot SingleLiveEvent fields.
 */
package it.hype.app.ui.nuovostartcard.selectionRequestCardNuovoStart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.cardnuovostart.CardNuovoStartRepository
import it.hype.core.repository.disclaimer.DisclaimerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectionRequestCardNuovoStartViewModel(private val state: SavedStateHandle) :
    ViewModel(),
    KoinComponent {

    private val disclaimerRepo: DisclaimerRepository by inject()
    private val cardRepository: CardNuovoStartRepository by inject()

    val liveLoading = MutableLiveData<Boolean>()
    val liveError = SingleLiveEvent<Boolean>()

    var buttonString: String = ""

    val liveDisclaimer: SingleLiveEvent<DisclaimerPage> = SingleLiveEvent()
    val eventEnableButton: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val toUpgrade: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val toSummary: SingleLiveEvent<CardNuovoStartShippingPrice> = SingleLiveEvent()

    init {
        liveLoading.postValue(true)
        // The balance call runs concurrently through async while the shipping price is awaited.
        // Loading is cleared only after both have finished, even when the price call failed.
        viewModelScope.launch {
            val balanceDefer = async { FinancialSituationServices.getBalance() }
            val cardDefer = cardRepository.getCardShippingPrice()

            if (cardDefer.isSuccessful) {
                // Writes go through the main thread because the SavedStateHandle pushes them into
                // LiveData such as liveShippingPrice.
                withContext(Dispatchers.Main) {
                    state[SHIPPING_PRICE_KEY] = cardDefer.body()
                }
            } else {
                liveError.postValue(true)
            }

            withContext(Dispatchers.Main) {
                state[BALANCE_KEY] = balanceDefer.await().data
            }

            liveLoading.postValue(false)
        }
    }

    private fun getInsufficientBalanceDisclaimer() {
        viewModelScope.launch {
            val disclResponse = disclaimerRepo.getDisclaimer("PHYSICAL_CARD_REQUEST_BALANCE_KO")
            if (disclResponse.isSuccess()) {
                disclResponse.data?.also {
                    liveDisclaimer.postValue(it)
                }
            } else {
                liveError.postValue(true)
            }
            // The button is re-enabled whether the disclaimer loaded or failed.
            eventEnableButton.postValue(true)
        }
    }

    fun buttonClick(isSlot: Boolean?, isVirtual: Boolean?) {
        viewModelScope.launch {
            liveLoading.postValue(true)

            // Only these two flag combinations act. A null flag or any other pair only toggles
            // loading.
            if (isSlot == true && isVirtual == false) {
                // A missing balance counts as 0.0 spendable.
                val balanceBalance = state.get<Balance?>(BALANCE_KEY)?.spendable ?: 0.0
                val ct = state.get<CardNuovoStartShippingPrice?>(SHIPPING_PRICE_KEY)
                val ctInt = ct?.value ?: "0.0"

                // For example, spendable 10.0 against a price of "4.99" goes to the summary, while
                // 3.0 shows the disclaimer. A price not loaded yet also leads to the disclaimer.
                if (ct != null && balanceBalance >= ctInt.toDouble()) {
                    toSummary.postValue(ct)
                } else {
                    // This starts its own coroutine, so loading is turned off before the
                    // disclaimer arrives.
                    getInsufficientBalanceDisclaimer()
                }
            } else if (isSlot == false && isVirtual == true) {
                toUpgrade.postValue(true)
                eventEnableButton.postValue(true)
            }

            liveLoading.postValue(false)
        }
    }

    /**
     * Reflects the price stored by init under the same key.
     */
    val liveShippingPrice get() = state.getLiveData<CardNuovoStartShippingPrice>(SHIPPING_PRICE_KEY)

    companion object {
        private const val BALANCE_KEY = "BALANCE_KEY"
        private const val SHIPPING_PRICE_KEY = "SHIPPING_PRICE_KEY"
    }
}
