/*
 * Turns a PagoPA payment error response into view-model state, posting either a fixed
 * network-error string resource or a message looked up by error code.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

// ──────────────────────────────────────────────
// Error response: resolve the error code, else generic error
// ──────────────────────────────────────────────

internal class PayPagoPaErrorHandler(
    private val model: MakeBollettinoViewModel,
) {

    suspend operator fun invoke(
        error: Int,
        errorMessage: String?,
        newErrorWrapper: NewErrorWrapper?,
    ) {
        val errorCode = newErrorWrapper?.errorCode
        if (newErrorWrapper == null || errorCode == null) {
            model.genericError.postValue(R.string.errore_rete)
        } else {
            // Every value the flow emits is posted, and a null lookup result falls back to the raw
            // errorMessage, which may itself be null.
            model.errorRepo.getSingleError(errorCode).collect { apiError ->
                model.apiError.postValue(apiError ?: errorMessage)
            }
        }
    }
}
