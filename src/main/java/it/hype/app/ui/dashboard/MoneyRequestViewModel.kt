/*
 * Loads the user's pending money requests and lets the user accept, reject or delete one,
 * reporting every outcome to the UI through LiveData events. Each action runs in viewModelScope:
 * it posts a copy of the request marked as loading, calls MoneyRequestRepository, and routes the
 * result through the onSuccess, onError, onAppException and onException callbacks. Accepting first
 * checks the amount against the balance and may need two calls. The first call, without a PIN, can
 * fail with PinRequestException, which stores an OTP request id in OTPStorage; the second call
 * sends the PIN together with that stored id. OTPStorage is cleared on success and on unexpected
 * failures.
 */
package it.hype.app.ui.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.HypeCrashlytics
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import it.hype.core.repository.dashboard.MoneyRequestRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.min

class MoneyRequestViewModel : ViewModel(), KoinComponent {
    /**
     * Drives the full-screen loader for loadRequests only; the per-request actions use
     * tinyLoadingLiveData instead.
     */
    val loaderLiveData = MutableLiveData<Boolean>()
    val pendingRequestsLiveData = SingleLiveEvent<DataRequestBean?>()
    /**
     * Carries a copy of the request with isLoading set, so the UI can update just that item; each
     * action posts true before its work and false after it.
     */
    val tinyLoadingLiveData = SingleLiveEvent<Request2?>()
    val updateRequestSuccessfulLiveData = SingleLiveEvent<Request2?>()
    val loadRequestErrorLiveData = SingleLiveEvent<Boolean?>()
    val otpNeededErrorLiveData = SingleLiveEvent<Request2?>()
    /**
     * Posted with null because the event carries no data, only the fact that the PIN was wrong.
     */
    val eventWrongOtp = SingleLiveEvent<Void?>()
    val spendableNotSufficientErrorLiveData = SingleLiveEvent<Boolean?>()
    val genericErrorLiveData = SingleLiveEvent<Boolean?>()
    val errorLiveData = SingleLiveEvent<String?>()
    val errorResIdLiveData = SingleLiveEvent<Int?>()
    val forceToUpdateBalance = SingleLiveEvent<Boolean?>()

    private val moneyRequestRepository: MoneyRequestRepository by inject()
    private val errorRepo: ErrorManagementRepository by inject()

    fun loadRequests() = viewModelScope.launch {
        loaderLiveData.postValue(true)

        // getOrThrow is reached only in the success branch, so it returns the loaded data rather
        // than throwing.
        moneyRequestRepository.loadRequest().let {
            if (it.isSuccess) {
                pendingRequestsLiveData.postValue(it.getOrThrow())
            } else {
                loadRequestErrorLiveData.postValue(true)
            }
        }

        loaderLiveData.postValue(false)
    }

    fun acceptRequest(request: Request2, pin: String? = null) {
        viewModelScope.launch {
            tinyLoadingLiveData.postValue(request.copy(isLoading = true))
            // The response's data field is read after the cast; a null data yields the MAX_VALUE
            // defaults below.
            FinancialSituationServices.getBalance().run {
                val data = (this as HypeResponse<Balance?>).data
                // The amount has to fit within both the balance and the spendable amount
                val amount = request.amount?.toDouble() ?: Double.MIN_VALUE
                // A missing limit becomes Double.MAX_VALUE so it never blocks, and a missing
                // amount becomes the smallest positive double so it passes. Example: amount 50,
                // balance 100, spendable 30 gives min 30, and 50 > 30 posts the
                // insufficient-balance message.
                val balance = data?.balance ?: Double.MAX_VALUE
                val spendable = data?.spendable ?: Double.MAX_VALUE
                if (amount > min(balance, spendable)) {
                    errorResIdLiveData.postValue(R.string.saldo_non_sufficiente)
                    // Leaves only the run block, so the repository is not called but the
                    // loading-false update after the block is still posted.
                    return@run
                }

                // The stored OTP id is sent only with a PIN, so a first attempt without a PIN
                // sends null for both.
                val otpReqId = if (pin != null && OTPStorage.hasRequestID()) {
                    OTPStorage.getRequestID()
                } else {
                    null
                }

                moneyRequestRepository.acceptRequest(
                    request.id.toString(),
                    otpReqId,
                    pin,
                ).apply {
                    onSuccess {
                        // Clears the stored OTP id so a later acceptance cannot reuse it.
                        OTPStorage.clear()
                        updateRequestSuccessfulLiveData.postValue(
                            request.copy(moneyRequestAcceptanceType = MoneyRequestAcceptanceType.ACCEPT)
                        )
                        // Only acceptance asks the UI to refresh the balance; reject and delete do
                        // not.
                        forceToUpdateBalance.postValue(true)
                    }

                    onError { _, message, internalErrorWrapper ->
                        if (internalErrorWrapper != null && internalErrorWrapper.errorCode != null) {
                            // The error code is resolved to a readable text through the flow, and
                            // collect suspends until the flow ends; a null text falls back to the
                            // server message.
                            errorRepo.getSingleError(internalErrorWrapper.errorCode!!).collect { errorString ->
                                errorLiveData.postValue(errorString ?: message)
                            }
                        } else {
                            errorLiveData.postValue(message)
                        }
                    }

                    onAppException {
                        // Passing the request lets a PinRequestException re-emit it to open the
                        // PIN prompt; reject and delete omit it, so they never post
                        // otpNeededErrorLiveData.
                        handleRequestException(it, request)
                    }

                    onException {
                        HypeCrashlytics.logException(it)
                        // Unclassified failures are logged and shown as a network error.
                        errorResIdLiveData.postValue(R.string.errore_rete)
                    }
                }
            }

            // Runs after every path inside run, including the early return for an insufficient
            // balance.
            tinyLoadingLiveData.postValue(request.copy(isLoading = false))
        }
    }

    fun rejectRequest(request: Request2) {
        viewModelScope.launch {
            tinyLoadingLiveData.postValue(request.copy(isLoading = true))

            moneyRequestRepository.rejectRequest(request.id.toString()).apply {
                onSuccess {
                    OTPStorage.clear()
                    updateRequestSuccessfulLiveData.postValue(
                        request.copy(moneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT)
                    )
                }

                onError { _, message, internalErrorWrapper ->
                    if (internalErrorWrapper != null && internalErrorWrapper.errorCode != null) {
                        errorRepo.getSingleError(internalErrorWrapper.errorCode!!).collect { errorString ->
                            errorLiveData.postValue(errorString ?: message)
                        }
                    } else {
                        errorLiveData.postValue(message)
                    }
                }

                onAppException {
                    handleRequestException(it)
                }

                onException {
                    HypeCrashlytics.logException(it)
                    errorResIdLiveData.postValue(R.string.errore_rete)
                }
            }

            tinyLoadingLiveData.postValue(request.copy(isLoading = false))
        }
    }

    fun deleteRequest(request: Request2) {
        viewModelScope.launch {
            tinyLoadingLiveData.postValue(request.copy(isLoading = true))

            moneyRequestRepository.deleteRequest(request.id.toString()).apply {
                onSuccess {
                    OTPStorage.clear()
                    updateRequestSuccessfulLiveData.postValue(
                        request.copy(moneyRequestAcceptanceType = MoneyRequestAcceptanceType.DELETE)
                    )
                }

                onError { _, message, internalErrorWrapper ->
                    if (internalErrorWrapper != null && internalErrorWrapper.errorCode != null) {
                        errorRepo.getSingleError(internalErrorWrapper.errorCode!!).collect { errorString ->
                            errorLiveData.postValue(errorString ?: message)
                        }
                    } else {
                        errorLiveData.postValue(message)
                    }
                }

                onAppException {
                    handleRequestException(it)
                }

                onException {
                    HypeCrashlytics.logException(it)
                    errorResIdLiveData.postValue(R.string.errore_rete)
                }
            }

            tinyLoadingLiveData.postValue(request.copy(isLoading = false))
        }
    }

    /**
     * Runs on Dispatchers.IO; postValue may be called from any thread, so the events still reach
     * observers on the main thread.
     */
    private suspend fun handleRequestException(t: Throwable, request: Request2? = null) = withContext(Dispatchers.IO) {
        when (t) {
            is PinRequestException -> {
                // The saved id may be null; acceptRequest then finds no stored id and sends null
                // with the PIN.
                OTPStorage.saveRequestID(t.otpRequestID?.requestId)
                request?.let { otpNeededErrorLiveData.postValue(it) }
            }

            is WrongPinException -> eventWrongOtp.postValue(null)

            else -> {
                HypeCrashlytics.logException(t)
                OTPStorage.clear()
                // The exception message is used as the lookup key for the error text; a null
                // message falls back to the network-error resource.
                if (t.message == null) {
                    errorResIdLiveData.postValue(R.string.errore_rete)
                } else {
                    errorRepo.getSingleError(t.message!!).collect {
                        errorLiveData.postValue(it)
                    }
                }

                // Posted after the error message in every branch for other exceptions, so the UI
                // can also reset its generic state.
                genericErrorLiveData.postValue(true)
            }
        }
    }
}
