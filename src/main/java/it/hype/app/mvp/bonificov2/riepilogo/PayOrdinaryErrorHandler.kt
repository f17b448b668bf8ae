/*
 * Turns payment failures into view updates. Server errors that carry a code are resolved to a text
 * through the error repository, and server errors without one show the received message directly.
 * Thrown exceptions split three ways: an OTP is required, the OTP was wrong, or any other failure.
 * Every view update is launched on the presenter's main dispatcher within the given scope, while
 * repository lookups run in the caller's coroutine.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.generics.OTPStorage
import it.hype.core.model.network.wrapper.NewErrorWrapper
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayOrdinaryErrorHandler(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) {

    suspend operator fun invoke(
        code: Int,
        message: String?,
        errorWrapper: NewErrorWrapper?
    ) {
        val errorCode = errorWrapper?.errorCode
        if (errorCode == null) {
            // Nessun codice di errore: mostra il messaggio ricevuto
            scope.launch(presenter.dispatcherMain) {
                PayOrdinaryGenericError(presenter, message).invoke(this)
            }
            return
        }
        // Cerca il testo associato al codice; se manca usa il messaggio ricevuto
        presenter.errorRepository.getSingleError(errorCode).collect(
            PayOrdinaryErrorCollector(scope, presenter, message)
        )
    }

    suspend operator fun invoke(throwable: Throwable) {
        when (throwable) {
            is PinRequestException -> {
                // Stores the request id only when the exception carries one, before the view is
                // asked for an OTP.
                throwable.otpRequestID?.let { OTPStorage.saveRequestID(it.requestId) }

                scope.launch(presenter.dispatcherMain) { PayOrdinaryNeedOtp(presenter)(this) }
            }
            is WrongPinException -> {
                scope.launch(presenter.dispatcherMain) { PayOrdinaryWrongOtp(presenter)(this) }
            }
            else -> {
                // Any other failure drops the stored OTP data before the error is reported.
                OTPStorage.clear()

                // Without a message there is nothing to look up: show the generic network error
                val error = throwable.message ?: kotlin.run {
                    scope.launch(presenter.dispatcherMain) {
                        PayOrdinaryNetworkErrorFromNull(presenter)()
                    }
                    // This return leaves invoke itself, so no repository lookup follows.
                    return
                }

                // The exception message itself serves as the lookup key.
                presenter.errorRepository.getSingleError(error)
                    .collect(PayOrdinaryEmitCollector(scope, presenter))
            }
        }
    }
}
