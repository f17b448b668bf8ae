/*
 * Backs the transfer amount step: it loads the account balance once when created, then checks the
 * transfer fields held in SessionBonifico and publishes the results through LiveData.
 * checkEnableButton runs the field checks and then isSessionAmountValid, which compares the amount
 * with the spendable balance and also posts spendableExeeded. Instant transfer availability and
 * the CRM banner are fetched only when their methods are called.
 */
package it.hype.app.mvp.bonificov2.amount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.crm.CrmManager
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BonificoAmountViewModel :
    ViewModel(),
    KoinComponent {

    private val avaRepo: AvailableServiceRepository by inject()
    private val crmManager: CrmManager by inject()

    val moneyTransferInstantAvailability = SingleLiveEvent<Boolean>()
    val enableButton = MutableLiveData<Boolean>()
    val spendableExeeded = MutableLiveData<Boolean>()
    val bannerAlert = MutableLiveData<CrmGenericBean>()
    private var balance: Balance? = null

    // Falls back to the smallest positive double when no balance is loaded yet
    private val spendable: Double
        get() = balance?.spendable ?: Double.MIN_VALUE

    init {
        viewModelScope.launch {
            val result = FinancialSituationServices.getBalance()
            // Until this assignment runs, or if data is null, spendable falls back to
            // Double.MIN_VALUE, so any positive amount counts as exceeded.
            balance = (result.data as Balance?)
        }
    }

    fun checkEnableButton() {
        viewModelScope.launch {
            // Requires a causal, a date unless the transfer is periodic, an amount, a subsidized
            // type when the transfer is agevolato, and an amount within the spendable balance.
            val enabled = !SessionBonifico.causal.isNullOrBlank() &&
                (
                    SessionBonifico.dateBean != null ||
                        SessionBonifico.type.isPeriodico()
                    ) &&
                !SessionBonifico.amount.isNullOrBlank() &&
                (
                    SessionBonifico.subsidizedType != null ||
                        !SessionBonifico.type.isAgevolato()
                    ) &&
                isSessionAmountValid()
            enableButton.postValue(enabled)
        }
    }

    fun checkTransferInstantAvailability() {
        viewModelScope.launch {
            val moneyTransferInstantAvailability =
                avaRepo.checkServices(arrayOf(EnumAvailableServices.MONEY_TRANSFER_INSTANT))
            // The explicit receiver is needed because the local value hides the property.
            this@BonificoAmountViewModel.moneyTransferInstantAvailability.postValue(
                moneyTransferInstantAvailability,
            )
        }
    }

    fun getPhishingBanner() {
        bannerAlert.postValue(crmManager.getCrmBonificoOrdinarioGenericBanner())
    }

    fun isSessionAmountValid(): Boolean {
        // A null amount becomes zero and fails the positive check, while a non-numeric string
        // makes BigDecimal throw NumberFormatException.
        val amountBD = BigDecimal(SessionBonifico.amount ?: "0")
        viewModelScope.launch {
            spendableExeeded.postValue(
                amountBD > BigDecimal(spendable.toString()),
            )
        }
        // With spendable 100.0, amount "100" is valid, while "100.01" is invalid and marks
        // spendableExeeded.
        return BigDecimal.ZERO < amountBD &&
            amountBD <= BigDecimal(spendable.toString())
    }
}
