/*
 * Backs the screen where the user enters the amount and description for a peer-to-peer send or
 * request. Every method reads or writes the shared P2PSessionStorage session, and results reach
 * the screen through the SingleLiveEvent fields it observes. The balance is fetched once at
 * creation for the send-button check. getData should run before checkEnableButton, because the
 * enable rule branches on the action held in showData.
 */
package it.hype.app.ui.p2p.insertdata

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.model.vo.p2p.PrettyCompileP2PData
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.p2p.P2PSessionStorage
import java.math.BigDecimal
import kotlin.math.min
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InsertDataViewModel : ViewModel(), KoinComponent {

    val amountError = SingleLiveEvent<String>()
    val descriptionError = SingleLiveEvent<String>()
    val spendableSuperatoError = SingleLiveEvent<Boolean>()
    val showConfirmP2p = SingleLiveEvent<Boolean>()
    val enableButton = SingleLiveEvent<Boolean>()
    val showSum = SingleLiveEvent<String>()
    val showData = SingleLiveEvent<PrettyCompileP2PData>()

    private val context : Context by inject()

    /**
     * Filled asynchronously by init and null until that call returns, so early checks use the
     * default in getSpendable.
     */
    private var balance: Balance? = null

    init {
        viewModelScope.launch {
            val response = FinancialSituationServices.getBalance()
            balance = response.data
        }
    }

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one, so while no balance is
     * loaded any positive send amount fails the spendable check.
     */
    private fun getSpendable() = balance?.spendable ?: Double.MIN_VALUE

    fun checkEnableButton(amount: BigDecimal?, description: String?) {
        // A null showData, or any action but SEND, takes the request branch. The send branch
        // compares the session's stored amount, not the amount argument.
        val enableButtonValue = when (showData.value?.action) {
            P2pAction.SEND -> {
                amount != null && amount.signum() != 0
                        && description != null && description.isNotEmpty()
                        && P2PSessionStorage.p2pSession.amount <= getSpendable()
            }
            else -> {
                // A request non ha controlli sul valore in input
                amount != null && amount.signum() != 0
                        && description != null && description.isNotEmpty()
            }
        }

        enableButton.postValue(enableButtonValue)
    }

    fun confirmFieldsP2P() {

        // The checks run in order and only the first failure is reported.
        if (P2PSessionStorage.p2pSession.amount <= 0){
            amountError.value = context.getString(R.string.importo_maggiore_zero)
        } else if (P2PSessionStorage.p2pSession.description.isNullOrBlank()){
            descriptionError.value = context.getString(R.string.inserire_descrizione)
        } else if ((P2PSessionStorage.p2pSession.description?.length ?: 0) > 150){
            descriptionError.value = context.getString(R.string.description_too_long)
        } else {
            showConfirmP2p.value = true
        }

    }

    fun getData(){
        showData.value = PrettyCompileP2PData(
            P2PSessionStorage.p2pSession.enumAction,
            P2PSessionStorage.getSessionContacts(),
            P2PSessionStorage.getSessionContactsUserTypeSelected(),
            context.getString(
                when(P2PSessionStorage.p2pSession.enumAction) {
                    P2pAction.RECEIVE -> R.string.richiedi_denaro
                    else -> R.string.invia_denaro },
            ),
            getSum("${P2PSessionStorage.p2pSession.dividedAmount ?: 0}", hypeLocale),
            if (P2PSessionStorage.p2pSession.amount == null || P2PSessionStorage.p2pSession.amount == 0.0) null
            else "${P2PSessionStorage.p2pSession.amount}",
            P2PSessionStorage.p2pSession.description,
            P2PSessionStorage.p2pSession.isDividiImporto,
            P2PSessionStorage.p2pSession.isIncludedMe
        )
    }

    fun setSum(amount: String, isDividedAmount: Boolean, isIncludedMe: Boolean) {
        P2PSessionStorage.p2pSession.amount = amount.toDouble()

        viewModelScope.launch {

            // Each call fetches a fresh balance, separate from the cached field.
            val balance = FinancialSituationServices.getBalance()

            val me = if (isIncludedMe) 1 else 0

            when (P2PSessionStorage.p2pSession.enumAction) {
                P2pAction.RECEIVE -> {
                    // For example, 3 contacts with the user included gives 4, so an amount of
                    // 100.0 split evenly gives 25.0 each.
                    val contactsCount = P2PSessionStorage.getSessionContacts().size + me
                    P2PSessionStorage.p2pSession.dividedAmount =
                        if (isDividedAmount) P2PSessionStorage.p2pSession.amount?.div(contactsCount) else P2PSessionStorage.p2pSession.amount

                    showSum.value =
                        if (isDividedAmount) getSum("${P2PSessionStorage.p2pSession.dividedAmount ?: 0}", hypeLocale)
                        else getSum(P2PSessionStorage.p2pSession.amount.toString(), hypeLocale)
                }
                else -> {
                    // The error is raised when the amount exceeds the lower of balance and
                    // spendable. A missing value counts as Double.MAX_VALUE and so never limits.
                    // For example, balance 200, spendable 150 and amount 180 gives true.
                    spendableSuperatoError.value = P2PSessionStorage.p2pSession.amount > min(balance.data?.balance ?: Double.MAX_VALUE, balance.data?.spendable ?: Double.MAX_VALUE)
                }
            }
        }

    }
}
