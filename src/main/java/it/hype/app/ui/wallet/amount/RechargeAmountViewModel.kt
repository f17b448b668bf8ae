/*
 * Backs the recharge amount screen by loading card data for display and starting a recharge. For a
 * new card, it also tokenizes the card before it signals the move to the summary. Loader state,
 * failures and navigation reach the screen only through the LiveData fields it observes, and each
 * error is tagged with an Action naming the step that failed. The repository comes from Koin
 * injection.
 */
package it.hype.app.ui.wallet.amount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.util.exception.AmountException
import it.hype.core.repository.wallet.RechargeWithCardRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RechargeAmountViewModel : ViewModel(), KoinComponent {
    private val repo: RechargeWithCardRepository by inject()

    companion object {
        // In errorData, AMOUNT marks input that was rejected, INIT marks a failed recharge start
        // and GESTPAY_TOKENIZATION marks a failed card tokenization.
        enum class Action {
            NONE,
            INIT,
            GESTPAY_TOKENIZATION,
            AMOUNT
        }
    }

    // LiveData to manage loader state
    val loaderData = MutableLiveData<Boolean>()

    // LiveData to track errors
    val errorData = SingleLiveEvent<Pair<Action, Throwable>>()

    val prettyData = MutableLiveData<Pair<String?, String>>()

    // LiveData to signal to pass to summary
    val eventGoToSummary = SingleLiveEvent<Boolean>()

    fun getData() {
        loaderData.value = true
        viewModelScope.launch {
            prettyData.value = repo.getCardData()
        }
        loaderData.value = false
    }

    fun initRecharge(
        amount: String,
        newCard: Boolean = false
    ){
        loaderData.value = true
        viewModelScope.launch {
            val parsedAmount = amount.toDoubleOrNull()
            // Text that does not parse is rejected, and so is a zero amount: "abc" and "0" both
            // end in an AMOUNT error without any repository call, while "12.5" goes on to
            // initRecharge.
            if (parsedAmount != null && parsedAmount != 0.0) {
                val response = repo.initRecharge(amount.toDouble())
                if (response.isSuccess()) {
                    if (newCard) {
                        val tokenizeResponse = repo.tokenizeCard()
                        if (tokenizeResponse.isSuccess()) {
                            eventGoToSummary.postValue(true)
                        } else {
                            errorData.value = Pair(Action.GESTPAY_TOKENIZATION, tokenizeResponse.exception!!)
                        }
                    } else {
                        eventGoToSummary.postValue(true)
                    }
                } else {
                    errorData.value = Pair(Action.INIT, response.exception!!)
                }
            } else {
                errorData.value = Pair(Action.AMOUNT, AmountException())
            }
            loaderData.value = false
        }
    }
}
