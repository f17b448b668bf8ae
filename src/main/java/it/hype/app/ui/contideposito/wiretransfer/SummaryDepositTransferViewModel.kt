/*
 * Backs a deposit transfer summary screen: it loads a summary from a URL, publishes it, and then
 * submits the transfer through the fund-transfer repository using a two-step OTP flow. A first
 * submission without OTP can fail with PinRequestException. Its request id is then saved in
 * OTPStorage, and liveShowOtp asks the UI for a code. Calling executeTransfer again with that otp
 * sends the id and the code together. After a successful transfer the process status is patched,
 * and only a successful patch fires transferOk.
 */
package it.hype.app.ui.contideposito.wiretransfer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.generics.SingleLiveEvent
import it.hype.core.generics.OTPStorage
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.vo.contideposito.DepositTransferSummary
import it.hype.core.repository.bonifico.OnPremiseFundTransferRepository
import it.hype.core.repository.contideposito.ContiDepositoRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SummaryDepositTransferViewModel : ViewModel(), KoinComponent {

    private val repo: ContiDepositoRepository by inject()
    private val repoBonifico: OnPremiseFundTransferRepository by inject()
    private val errorRepo: ErrorManagementRepository by inject()

    /**
     * liveLoading tracks fetchData, while buttonLiveLoading tracks executeTransfer.
     */
    val liveLoading = MutableLiveData<Boolean>()
    val buttonLiveLoading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<String>()
    val genericError = MutableLiveData<Int>()
    val populateView = SingleLiveEvent<DepositTransferSummary>()

    val transferOk = SingleLiveEvent<Boolean>()
    val liveShowOtp = SingleLiveEvent<Boolean>()

    fun fetchData(url: String) {
        viewModelScope.launch {
            liveLoading.value = true
            val result = repo.fetchSummaryTransferData(url)
            if (result != null) {
                populateView.value = result
            } else {
                // A null summary sets an empty string, so observers get an error signal with no
                // text.
                liveError.value = ""
            }
            liveLoading.value = false
        }
    }


    fun executeTransfer(
        processId: String,
        depositSummary: DepositTransferSummary,
        otp: String? = null
    ) {
        viewModelScope.launch {
            buttonLiveLoading.value = true

            try {
                // when an OTP is given and a requestID is stored, perform the transfer with both
                val result = when {
                    // Both checks are needed: an otp with no stored id falls to the plain call,
                    // and the code is not sent.
                    otp != null && OTPStorage.hasRequestID() -> {
                        // read temporary stored requestID
                        val reqID = OTPStorage.getRequestID()
                        // clear requestID
                        OTPStorage.clear()
                        repoBonifico.makeFundTransfer(
                            depositSummary.toCheckOrdinarioBean(processId),
                            reqID,
                            otp
                        )
                    }
                    else -> {
                        repoBonifico.makeFundTransfer(depositSummary.toCheckOrdinarioBean(processId))
                    }
                }
                if (!result.isSuccess()) {
                    when (result.exception) {
                        is PinRequestException -> {
                            // PIN required: store the requestId and ask for the OTP
                            (result.exception as PinRequestException).otpRequestID?.let {
                                // With a null otpRequestID nothing is stored, yet the prompt below
                                // still shows.
                                OTPStorage.saveRequestID(it.requestId)
                            }
                            liveShowOtp.value = true
                        }
                        else -> {
                            // The message comes from errorData's wrapper message, then
                            // responseDescr, then an empty string.
                            liveError.value =
                                result.errorData?.let {
                                    it.toNewErrorWrapper?.errorMessage
                                } ?: result.responseDescr
                                        ?: ""
                        }
                    }
                } else {
                    // change status to 'transfer disposed'
                    val status = repo.patchStatusToTransferDisposed(processId)
                    // At this point the transfer has already succeeded. A failed status patch
                    // reports an error and does not fire transferOk.
                    if (status.isSuccessful) transferOk.value = true
                    else liveError.value = status.toNewErrorWrapper?.errorMessage ?: ""
                }

            } catch (t: Throwable) {
                // Exceptions thrown by either repository call land here, and the message may be
                // null.
                liveError.value = t.message
            }
            // Runs after the try block, including after caught failures, so the button loading
            // state is reset.
            buttonLiveLoading.value = false
        }
    }
}
