/*
 * Turns a bollettino into a typed payment request, sends it through BollettinoRepository and
 * reports the outcome to the UI through LiveData. pay picks a builder by BollettinoType. The
 * builder runs a mapper that gets the PIN and the OTP request ID only when OTPStorage holds an ID,
 * then launches a coroutine that sets liveLoading around the repository call. Success, server
 * errors and exceptions go to per-type handler objects, while app exceptions share
 * appExceptionHandling. OTPStorage is state kept across calls: a PIN challenge stores an ID, and
 * any other app exception clears it.
 */
package it.hype.app.ui.bollettini.makebollettino

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.mapper.bollettino.CheckRequestCbillMapper
import it.hype.core.model.mapper.bollettino.CheckRequestMavRavMapper
import it.hype.core.model.mapper.bollettino.CheckRequestPagoPaMapper
import it.hype.core.model.mapper.bollettino.CheckRequestPostabillMapper
import it.hype.core.model.network.requestbody.bollettino.CbillRequestBody
import it.hype.core.model.network.requestbody.bollettino.MavRavRequestBody
import it.hype.core.model.network.requestbody.bollettino.PagoPaRequestBody
import it.hype.core.model.network.requestbody.bollettino.PostaBillRequestBody
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoOKResult
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.repository.bollettino.BollettinoRepository
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MakeBollettinoViewModel : ViewModel(), KoinComponent {
	private val bollettinoRepository: BollettinoRepository by inject()
	internal val errorRepo: ErrorManagementRepository by inject()
	val livePaymentBollettino = MutableLiveData<BollettinoOKResult>()
	val apiError = MutableLiveData<String>()
	/**
	 * Carries string resource IDs, not text; every error posted in this class is
	 * R.string.errore_rete.
	 */
	val genericError = SingleLiveEvent<Int>()
	val liveLoading = MutableLiveData<Boolean>()
	/**
	 * Posted true when a PinRequestException asks for the PIN and false after a WrongPinException;
	 * nothing in this class resets it.
	 */
	val otpRequest = MutableLiveData<Boolean>()

	// PIN related exceptions drive the OTP flow, any other error is resolved through the error repository
	private val appExceptionHandling: suspend (Throwable) -> Unit = { it: Throwable ->
		when (it) {
			is PinRequestException -> {
				// If the exception carries no request ID, nothing is saved, yet otpRequest still
				// becomes true; a following pay then sends the PIN only if an earlier ID is still
				// stored.
				it.otpRequestID?.let {
					OTPStorage.saveRequestID(it.requestId)
				}
				otpRequest.postValue(true)
			}

			is WrongPinException -> {
				otpRequest.postValue(false)
			}

			else -> {
				// Clearing the stored ID makes the next pay send neither PIN nor request ID,
				// because every builder checks hasRequestID.
				OTPStorage.clear()
				// A null message gives the generic network error; otherwise the message is the
				// lookup key for getSingleError, whose flow is collected into an
				// AppExceptionHandlingEmitter bound to this view model.
				if (it.message == null)
					genericError.postValue(R.string.errore_rete)
				else
					errorRepo.getSingleError(it.message!!).collect(AppExceptionHandlingEmitter(this@MakeBollettinoViewModel))
			}
		}
	}

	// The PIN and the request ID are only sent while an OTP request is pending
	private fun cbillRequestBody(bollettino: Bollettino, pin: String?) {
		// With no stored ID, a pin such as "12345" becomes null, so both mapper arguments are
		// null. If toRemote returns null, no request is sent and the network error is posted.
		CheckRequestCbillMapper(pin?.takeIf { OTPStorage.hasRequestID() }, if (OTPStorage.hasRequestID()) OTPStorage.requestID else null).toRemote(bollettino)?.let {
			payCbill(it, bollettino.type)
		} ?: genericError.postValue(R.string.errore_rete)
	}

	private fun payCbill(c: CbillRequestBody, bollettinoType: BollettinoType) {
		// Loading is posted true before the suspending repository call and false only after the
		// matching handler in the chain has run.
		viewModelScope.launch {
			liveLoading.postValue(true)
			bollettinoRepository.payCbill(c)
				.onSuccess { PayCbillBodyHandler(this@MakeBollettinoViewModel, bollettinoType)(it) }
				.onError { code, message, error -> PayCbillErrorHandler(this@MakeBollettinoViewModel)(code, message, error) }
				.onAppException(appExceptionHandling)
				.onException { PayCbillFailureHandler(this@MakeBollettinoViewModel)(it) }
			liveLoading.postValue(false)
		}
	}

	/**
	 * Same path as cbill; MAV and RAV share CheckRequestMavRavMapper and differ only in the
	 * repository call they reach.
	 */
	private fun mavRequestBody(bollettino: Bollettino, pin: String?) {
		CheckRequestMavRavMapper(pin?.takeIf { OTPStorage.hasRequestID() }, if (OTPStorage.hasRequestID()) OTPStorage.requestID else null).toRemote(bollettino)?.let {
			payMav(it, bollettino.type)
		} ?: genericError.postValue(R.string.errore_rete)
	}

	private fun payMav(c: MavRavRequestBody, bollettinoType: BollettinoType) {
		viewModelScope.launch {
			liveLoading.postValue(true)
			bollettinoRepository.payMav(c)
				.onSuccess { PayMavBodyHandler(this@MakeBollettinoViewModel, bollettinoType)(it) }
				.onError { code, message, error -> PayMavErrorHandler(this@MakeBollettinoViewModel)(code, message, error) }
				.onAppException(appExceptionHandling)
				.onException { PayMavFailureHandler(this@MakeBollettinoViewModel)(it) }
			liveLoading.postValue(false)
		}
	}

	/**
	 * Same null handling as the other builders: a body that cannot be built posts errore_rete
	 * instead of calling payPagoPa.
	 */
	private fun pagoPaRequestBody(bollettino: Bollettino, pin: String?) {
		CheckRequestPagoPaMapper(pin?.takeIf { OTPStorage.hasRequestID() }, if (OTPStorage.hasRequestID()) OTPStorage.requestID else null).toRemote(bollettino)
			?.let {
				payPagoPa(it, bollettino.type)
			} ?: genericError.postValue(R.string.errore_rete)
	}

	private fun payPagoPa(c: PagoPaRequestBody, bollettinoType: BollettinoType) {
		viewModelScope.launch {
			liveLoading.postValue(true)
			bollettinoRepository.payPagoPa(c)
				.onSuccess { PayPagoPaBodyHandler(this@MakeBollettinoViewModel, bollettinoType)(it) }
				.onError { code, message, error -> PayPagoPaErrorHandler(this@MakeBollettinoViewModel)(code, message, error) }
				.onAppException(appExceptionHandling)
				.onException { PayPagoPaFailureHandler(this@MakeBollettinoViewModel)(it) }
			liveLoading.postValue(false)
		}
	}

	/**
	 * Unlike the other pay methods this one is internal, so code outside the class can send a
	 * PostaBill body directly without going through pay.
	 */
	internal fun payPostabill(c: PostaBillRequestBody, bollettinoType: BollettinoType) {
		viewModelScope.launch {
			liveLoading.postValue(true)
			bollettinoRepository.payPostaBill(c)
				.onSuccess { PayPostabillSuccessHandler(this@MakeBollettinoViewModel, bollettinoType)(it) }
				.onError { code, message, error -> PayPostabillErrorHandler(this@MakeBollettinoViewModel)(code, message, error) }
				.onAppException(appExceptionHandling)
				.onException { PayPostabillFailureHandler(this@MakeBollettinoViewModel)(it) }
			liveLoading.postValue(false)
		}
	}

	private fun ravRequestBody(bollettino: Bollettino, pin: String?) {
		CheckRequestMavRavMapper(pin?.takeIf { OTPStorage.hasRequestID() }, if (OTPStorage.hasRequestID()) OTPStorage.requestID else null).toRemote(bollettino)?.let {
			payRav(it, bollettino.type)
		} ?: genericError.postValue(R.string.errore_rete)
	}

	private fun payRav(c: MavRavRequestBody, bollettinoType: BollettinoType) {
		viewModelScope.launch {
			liveLoading.postValue(true)
			bollettinoRepository.payRav(c)
				.onSuccess { PayRavSuccessHandler(this@MakeBollettinoViewModel, bollettinoType)(it) }
				.onError { code, message, error -> PayRavErrorHandler(this@MakeBollettinoViewModel)(code, message, error) }
				.onAppException(appExceptionHandling)
				.onException { PayRavErrorHandler(this@MakeBollettinoViewModel).handle(it) }
			liveLoading.postValue(false)
		}
	}

	private fun postabillRequestBody(bollettino: Bollettino, pin: String?) {
		// This builder maps inside a coroutine, unlike the others, so a null body posts its error
		// asynchronously and payPostabill then launches a second coroutine.
		viewModelScope.launch {
			CheckRequestPostabillMapper(pin?.takeIf { OTPStorage.hasRequestID() }, if (OTPStorage.hasRequestID()) OTPStorage.requestID else null).toRemote(bollettino)?.let {
				payPostabill(it, bollettino.type)
			} ?: genericError.postValue(R.string.errore_rete)
		}
	}

	/**
	 * Maps the type to an analytics event name; any type not listed, such as VUOTO, is tracked as
	 * PAYMENT_BILL_PAY.
	 */
	internal fun track(type: BollettinoType) {
		HypeMixPanel.track(
			when (type) {
				BollettinoType.PAGO_PA -> "PAYMENT_PAGOPA_PAY"
				BollettinoType.CBILL -> "PAYMENT_CBILL_PAY"
				BollettinoType.MAV -> "PAYMENT_MAV_PAY"
				BollettinoType.RAV -> "PAYMENT_RAV_PAY"
				BollettinoType.PREMARCATO -> "PAYMENT_BILL_PRECOMPILED_PAY"
				else -> "PAYMENT_BILL_PAY"
			}
		)
	}

	/**
	 * The first attempt usually omits pin; it is only sent once a PIN challenge has stored a
	 * request ID.
	 */
	fun pay(bollettino: Bollettino, pin: String? = null) {
		with(bollettino) {
			when (type) {
				BollettinoType.CBILL -> cbillRequestBody(this, pin)
				BollettinoType.PAGO_PA -> pagoPaRequestBody(this, pin)
				BollettinoType.MAV -> mavRequestBody(this, pin)
				BollettinoType.RAV -> ravRequestBody(this, pin)
				// PREMARCATO and VUOTO share the PostaBill path. Any other type falls to the empty
				// branch, so no request is sent and no error is posted.
				BollettinoType.PREMARCATO, BollettinoType.VUOTO -> postabillRequestBody(this, pin)
				else -> {}
			}
		}
	}
}
