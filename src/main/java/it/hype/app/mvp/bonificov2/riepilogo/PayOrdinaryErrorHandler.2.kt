package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.generics.OTPStorage
import it.hype.core.model.util.exception.PinRequestException
import it.hype.core.model.util.exception.WrongPinException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayOrdinaryErrorHandler(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(throwable: Throwable) {
        when (throwable) {
            is PinRequestException -> {
                // A null otpRequestID leaves the stored request ID unchanged.
                throwable.otpRequestID?.let { OTPStorage.saveRequestID(it.requestId) }

                scope.launch(presenter.dispatcherMain) { showPinRequest(presenter) }
            }
            is WrongPinException -> {
                scope.launch(presenter.dispatcherMain) { showWrongPin(presenter) }
            }
            else -> {
                // Any other failure discards stored OTP state before the error is shown.
                OTPStorage.clear()

                // Without a message there is nothing to look up: show the generic network error
                val error = throwable.message ?: kotlin.run {
                    scope.launch(presenter.dispatcherMain) {
                        PayOrdinaryNetworkErrorFromNull(presenter)()
                    }
                    // Returns from invoke, so no repository lookup runs.
                    return
                }

                // Each value the error flow emits is shown through the collector on the main
                // dispatcher.
                presenter.errorRepository.getSingleError(error)
                    .collect(PayOrdinaryEmitCollector(scope, presenter))
            }
        }
    }
}
