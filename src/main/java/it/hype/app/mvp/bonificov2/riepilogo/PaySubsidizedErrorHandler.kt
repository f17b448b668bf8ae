package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaySubsidizedErrorHandler(
    private val outerScope: CoroutineScope,
    private val outerPresenter: RiepilogoPresenter,
) : suspend (Throwable) -> Unit {

    /**
     * Pin request and wrong pin keep the OTP storage; every other error clears it first. View
     * calls always run on dispatcherMain.
     */
    override suspend operator fun invoke(err: Throwable) {
        // will need validation pin
        if (err is PinRequestException) {
            // A null otpRequestID skips the save, but the view is still asked for the OTP.
            err.otpRequestID?.let {
                OTPStorage.saveRequestID(it.requestId)
            }

            outerScope.launch(context = outerPresenter.dispatcherMain) {
                outerPresenter.view?.needOtp()
            }

            return
        }

        // pin already inserted, but wrong
        if (err is WrongPinException) {
            outerScope.launch(context = outerPresenter.dispatcherMain) {
                outerPresenter.view?.wrongOtp()
            }

            return
        }

        // something went wrong, show the error and dismiss the session
        OTPStorage.clear()

        // An error with no message shows the payment as waiting instead of a generic error.
        val messageRequest = err.message
            ?: run {
                outerScope.launch(context = outerPresenter.dispatcherMain) {
                    outerPresenter.view?.paymentWaiting()
                }

                return
            }

        // Each emitted error text shows one message; a null text falls back to the fixed one.
        outerPresenter.errorRepository.getSingleError(messageRequest).collect { errorText ->
            val message = errorText
                ?: "Si è verificato un errore. Riprova."

            outerScope.launch(context = outerPresenter.dispatcherMain) {
                outerPresenter.view?.genericError(message)
            }
        }
    }
}
