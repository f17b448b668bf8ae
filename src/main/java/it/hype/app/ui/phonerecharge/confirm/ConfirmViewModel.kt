/*
 * Runs a phone top-up for the confirm screen. makeRecharge builds the request and calls the
 * repository inside viewModelScope, then routes each outcome to a LiveData: the returned LiveData
 * for the result, liveError or liveErrorResId for messages, otpRequest for PIN prompts, and
 * liveLoading around the whole call.
 */
package it.hype.app.ui.phonerecharge.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.core.generics.OTPStorage
import it.hype.core.generics.network.networkresult.onAppException
import it.hype.core.generics.network.networkresult.onError
import it.hype.core.generics.network.networkresult.onException
import it.hype.core.generics.network.networkresult.onSuccess
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import it.hype.core.model.vo.rechargephone.RechargePhoneBundle
import it.hype.core.model.vo.rechargephone.ResultRecharge
import it.hype.core.repository.errormanagement.ErrorManagementRepository
import it.hype.core.repository.phonerecharge.PhoneRechargeRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConfirmViewModel : ViewModel(), KoinComponent {

	internal val errorRepository by inject<ErrorManagementRepository>()
	private val repository: PhoneRechargeRepository by inject()

	val liveError = MutableLiveData<String>()
	val liveErrorResId = MutableLiveData<Int>()
	val liveLoading = MutableLiveData<Boolean>()
	val otpRequest = MutableLiveData<Boolean>()

	/**
	 * Trims, then removes "+39", so " +393331234567" becomes "3331234567"; numbers without that
	 * prefix pass through trimmed.
	 */
	private fun removePrefix(numcell: String) = numcell.trim().run {
		if (startsWith("+39")) replace("+39", "") else this
	}

	fun makeRecharge(manager: String, numcell: String, amount: String, pin: String?): LiveData<ResultRecharge> {
		val live = MutableLiveData<ResultRecharge>()
		liveLoading.value = true
		viewModelScope.launch {
			// amount must parse as a Double, and requestId carries back any OTP request id saved
			// by an earlier PinRequestException.
			val param = RechargePhoneBundle(
				manager = manager,
				phoneNumber = removePrefix(numcell),
				amount = amount.toDouble(),
				otp = pin,
				requestId = if (OTPStorage.hasRequestID()) OTPStorage.getRequestID() else null
			)
			repository.rechargePhone(param)
				.onSuccess { resultRecharge ->
					resultRecharge?.let { live.postValue(it) }
				}.onError { _, message, errorWrapper ->
					errorWrapper?.errorCode?.let { errorCode ->
						errorRepository.getSingleError(errorCode).collect { error ->
							liveError.postValue(
								error ?: message
							)
						}
					} ?: liveError.postValue(message)
				}.onAppException { exception ->
					if (exception is PinRequestException) {
						// Stores the id so the follow-up call made with the user's PIN sends it in
						// requestId.
						exception.otpRequestID?.let { OTPStorage.saveRequestID(it.requestId) }
						otpRequest.postValue(true)
					} else if (exception is WrongPinException) {
						// False reports a wrong PIN, and the stored request id is kept so a retry
						// reuses it.
						otpRequest.postValue(false)
					} else {
						// Any other app error drops the stored request id, so the next attempt
						// starts without one.
						OTPStorage.clear()
						exception.message?.let { errorKey ->
							errorRepository.getSingleError(errorKey).collect { error ->
								liveError.postValue(
									error
								)
							}
						} ?: liveErrorResId.postValue(R.string.errore_rete)
					}
				}.onException {
					liveErrorResId.postValue(R.string.errore_rete)
				}
			// Runs only after the handlers, including any collect, have finished.
			liveLoading.value = false
		}
		// Returned empty; it gets a value only on success with a non-null result.
		return live
	}

}
