/*
 * Backs the add-card form. LiveData fields hold the card number, expiry, CVV, alias and save flag,
 * and matching error LiveData hold a string resource id, or 0 when there is no error. submitCard
 * clears the errors, then runs the card checks and then the alias check. Only when both pass does
 * it hand a CreditCard to RechargeWithCardRepository and fire eventGoToAmount. getHelper
 * separately loads the help text and the support link that openSupport later emits.
 */
package it.hype.app.ui.wallet.addcard

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.ValidationUtil
import it.hype.core.model.vo.CreditCard
import it.hype.core.model.vo.Href
import it.hype.core.model.vo.incassa.InfoLimitBean
import it.hype.core.repository.wallet.RechargeWithCardRepository

import kotlin.math.max

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class AddCardViewModel : ViewModel(), KoinComponent {
    private val repository: RechargeWithCardRepository by inject()
    /**
     * getHelper sets this to the first href of the info data on success. It stays null until then,
     * so openSupport falls back to a fixed address.
     */
    private var helpHref: Href? = null

    val liveCardNumber = MutableLiveData<String>()
    val liveCardDate = MutableLiveData<String>()
    val liveCardCvv = MutableLiveData<String>()
    val liveCardAlias = MutableLiveData<String>()
    val liveCardToSave = MutableLiveData<Boolean>()

    val liveHelperTitle = MutableLiveData<String>()
    val liveHelperDescription = MutableLiveData<String>()
    val liveHelperButton = MutableLiveData<String>()
    val liveHelperLink = SingleLiveEvent<String>()

    /**
     * The validators decide pass or fail by comparing these error values against 0.
     */
    val liveCardNumberError = MutableLiveData<Int>()
    val liveCardDateError = MutableLiveData<Int>()
    val liveCardCvvError = MutableLiveData<Int>()
    val liveCardAliasError = MutableLiveData<Int>()
    val liveCardToSaveError = MutableLiveData<Int>()
    val liveHelperError = MutableLiveData<Int>()

    val liveEnableButton = MutableLiveData(true)
    val eventGoToAmount = SingleLiveEvent<Unit>()

    fun getHelper() {
        // viewModelScope runs on the main thread, so setting .value directly here is allowed, and
        // the request is cancelled with the ViewModel.
        viewModelScope.launch {
            val res = repository.getInfoData()
            if (res.isSuccess()) {
                val cc = res.data as InfoLimitBean?
                liveHelperTitle.value = cc?.title!!
                liveHelperDescription.value = (res.data as InfoLimitBean?)?.description!!
                helpHref = (res.data as InfoLimitBean).hrefs?.firstOrNull()
                liveHelperButton.value = helpHref?.title ?: "Vai al supporto"
            } else {
                liveHelperError.postValue(R.string.errore_rete)
            }
        }
    }

    fun openSupport() {
        liveHelperLink.value = helpHref?.value ?: "https://www.support.example"
    }

    fun submitCard() {
        // Every error is reset first because && skips validateAlias when the card checks fail.
        // Without the reset, a stale alias error would remain.
        liveCardNumberError.value = 0
        liveCardDateError.value = 0
        liveCardCvvError.value = 0
        liveCardAliasError.value = 0
        liveCardToSaveError.value = 0
        if (validateCard() && validateAlias()) {
            val cardDate = liveCardDate.value
            val cardNumber = liveCardNumber.value
            val cardCvv = liveCardCvv.value
            // The expiry is split by position. For "07/27", the first two characters give "07" and
            // the last two give "27". max keeps the start index from going negative.
            val creditCard = CreditCard(
                cardCvv,
                cardDate?.substring(0, 2),
                cardDate?.substring(max(cardDate.length - 2, 0)),
                cardNumber
            )
            val alias = liveCardAlias.value
            val toSave = liveCardToSave.value
            // An unset save flag is treated as false. The event is posted only after the
            // repository has received the card.
            repository.initWithNewCard(creditCard, toSave ?: false, alias)
            eventGoToAmount.postValue(Unit)
        }
    }

    private fun validateAlias(): Boolean {
        val alias: String? = liveCardAlias.value
        val toSave = liveCardToSave.value == true
        // An alias is required only when the card is to be saved. Otherwise any alias passes,
        // including null.
        if (toSave) {
            if (alias.isNullOrBlank()) {
                liveCardAliasError.value = R.string.card_alias_empty_error
            } else {
                liveCardAliasError.value = 0
            }
        } else {
            liveCardAliasError.value = 0
        }
        return liveCardAliasError.value == 0
    }

    private fun validateCard(): Boolean {
        val cardNumber: String? = liveCardNumber.value
        val cardDate: String? = liveCardDate.value
        val cardCvv: String? = liveCardCvv.value

        // Each field is checked on its own, so all three errors can show at once. The number's
        // length is checked after all whitespace is removed.
        if (cardNumber.isNullOrBlank()) {
            liveCardNumberError.value = R.string.card_number_empty_error
        } else if (!with(ValidationUtil) { cardNumber.replace("\\s".toRegex(), "").isLengthExact(R.integer.card_number_lenght) }) {
            liveCardNumberError.value = R.string.card_number_lenght_error
        } else {
            liveCardNumberError.value = 0
        }
        if (cardDate.isNullOrBlank()) {
            liveCardDateError.value = R.string.card_date_empty_error
        } else if (!with(ValidationUtil) { cardDate.isLengthExact(R.integer.card_date_slash_lenght) }) {
            liveCardDateError.value = R.string.card_date_lenght_error
        } else {
            // The month is taken from the first two characters and accepted only in 1..12. For
            // example, "13/25" gives 13 and sets the month error.
            val month = cardDate.substring(0, 2).toInt()
            if (month !in 1..12) {
                liveCardDateError.value = R.string.card_date_month_error
            } else {
                liveCardDateError.value = 0
            }
        }
        if (cardCvv.isNullOrBlank()) {
            liveCardCvvError.value = R.string.card_cvv_empty_error
        } else if (!with(ValidationUtil) { cardCvv.isLengthExact(R.integer.card_cvv_lenght) }) {
            liveCardCvvError.value = R.string.card_cvv_lenght_error
        } else {
            liveCardCvvError.value = 0
        }

        return liveCardNumberError.value == 0 &&
                liveCardDateError.value == 0 &&
                liveCardCvvError.value == 0
    }
}
