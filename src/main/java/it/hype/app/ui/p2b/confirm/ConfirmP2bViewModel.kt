/*
 * Drives the shop payment confirmation screen. It formats a PayShopBean into display-ready
 * PrettyShopInfo, runs the payment through P2BRepository and turns each outcome into LiveData
 * events for the screen. A success emits the formatted shop info, and a server error looks up its
 * message in ErrorManagementRepository. A PIN request stores the OTP request ID and asks for OTP
 * entry, while a wrong PIN raises its own flag.
 */
package it.hype.app.ui.p2b.confirm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.capitalizeAllWords
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.p2b.PayShopBean
import it.hype.core.model.vo.p2b.PrettyShopInfo
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.p2b.P2BRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConfirmP2bViewModel : ViewModel(), KoinComponent {
    val loading = MutableLiveData<Boolean>()
    /**
     * genericError carries a string resource id, while apiError carries the message text already
     * resolved.
     */
    val genericError = SingleLiveEvent<Int>()
    val apiError = SingleLiveEvent<String>()
    val showShopInfo = SingleLiveEvent<PrettyShopInfo>()
    val showOtp = SingleLiveEvent<Boolean>()
    val wrongOtp = SingleLiveEvent<Boolean>()
    val paymentOk = SingleLiveEvent<PrettyShopInfo>()

    private val repo: P2BRepository by inject()
    private val errorRepo: ErrorManagementRepository by inject()

    /**
     * Both the shop name and the "address, city" text are lowercased with hypeLocale before
     * capitalizeAllWords runs; the amount is formatted by getSum in the same locale.
     */
    private fun getPrettyShopInfo(bean: PayShopBean): PrettyShopInfo {
        val shop = bean.nameShop?.lowercase(hypeLocale)?.capitalizeAllWords()
        val address = "${bean.adressShop}, ${bean.city}".lowercase(hypeLocale).capitalizeAllWords()
        val code = bean.aliasShop
        val amount = getSum(bean.amount, hypeLocale)

        return PrettyShopInfo(shop, address, code, amount)
    }

    fun makePayment(payShopBean: PayShopBean) {
        viewModelScope.launch {
            // Set through value, not postValue, so it is applied at once on the main thread before
            // the repository call starts.
            loading.value = true

            // Each handler receives the result returned by the previous one
            repo.pay(payShopBean)
                .onSuccess {
                    paymentOk.value = getPrettyShopInfo(payShopBean)
                }
                .onError { _, message, error ->
                    error?.errorCode?.let { errorCode ->
                        errorRepo.getSingleError(errorCode).collect { derivedMessage ->
                            apiError.postValue(derivedMessage ?: message)
                        }
                    } ?: genericError.postValue(R.string.errore_rete)
                }
                .onAppException {
                    // A PIN request and a wrong PIN keep the stored OTP data; every other app
                    // exception clears it.
                    when (it) {
                        is PinRequestException -> {
                            // The request ID is saved before showOtp fires, so it is already
                            // stored when the screen reacts.
                            it.otpRequestID?.let { otp -> OTPStorage.saveRequestID(otp.requestId) }
                            showOtp.postValue(true)
                        }
                        is WrongPinException -> wrongOtp.postValue(true)
                        else -> {
                            OTPStorage.clear()
                            // The exception message is used as the error code for the lookup; with
                            // no message the generic network error is shown instead.
                            it.message?.let { m ->
                                errorRepo.getSingleError(m).collect { message ->
                                    apiError.postValue(message)
                                }
                            } ?: genericError.postValue(R.string.errore_rete)
                        }
                    }
                }
                .onException { genericError.value = R.string.errore_rete }

            // This only runs after every handler above has returned, including any collect of
            // error messages, so the spinner stays up until the outcome is published.
            loading.value = false
        }
    }

    fun populateLayout(payShopBean: PayShopBean) {
        viewModelScope.launch {
            showShopInfo.value = getPrettyShopInfo(payShopBean)
        }
    }
}
