/*
 * Drives the wallet card list screen: getList and removeCard run repository calls in
 * viewModelScope and publish results, failures and a busy flag through LiveData the view observes.
 * loading is set true before each call and false after it, whatever the outcome. selectCard hands
 * the chosen card to the injected recharge repository, then fires the one-shot navigation event.
 */
package it.hype.app.ui.wallet.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.WalletCard
import it.hype.core.repository.wallet.CardListViewRepository
import it.hype.core.repository.wallet.RechargeWithCardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardListViewModel : ViewModel(), KoinComponent {

    // private
    private val repository = CardListViewRepository()
    private val generalRepository: RechargeWithCardRepository by inject()

    //// LiveData
    val loading = MutableLiveData<Boolean>()
    val listOfCard = MutableLiveData<List<WalletCard>>()
    val errorListCard = MutableLiveData<Pair<Boolean, Throwable>>()
    val errorRemoveCard = MutableLiveData<Pair<Boolean, Throwable>>()
    val resultRemoveCard = MutableLiveData<Pair<Int, WalletCard>>()
    //// Events
    val eventGoToAmount = SingleLiveEvent<Unit>()

    fun getList() {
        viewModelScope.launch {
            loading.value = true
            val result = repository.getCardList()
            if (result.isSuccess()) {
                // A successful result with null data leaves the current list unchanged.
                result.data?.let {
                    listOfCard.value = it
                }
            } else {
                errorListCard.value = true to result.exception!!
            }
            loading.value = false
        }
    }

    fun removeCard(idCard: Int) {
        loading.value = true
        viewModelScope.launch {
            val result = repository.removeCard(idCard)
            if (result.isSuccess()) {
                // Pairs the requested id with the card the repository returned.
                resultRemoveCard.value = idCard to result.data!!
            } else {
                errorRemoveCard.value = true to result.exception!!
            }
            loading.value = false
        }
    }

    fun selectCard(card: WalletCard) {
        // Runs before the event fires, so the card is already stored when navigation starts.
        generalRepository.initWithWalletCard(card)
        eventGoToAmount.value = Unit
    }
}
