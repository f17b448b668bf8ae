/*
 * Handles Postabill payment error responses the same way as the PagoPA handler: with no error code
 * it posts a generic network error, otherwise it posts the repository lookup.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class PayPostabillErrorHandler(
    private val model: MakeBollettinoViewModel,
) {

    suspend operator fun invoke(error: Int, errorMessage: String?, newErrorWrapper: NewErrorWrapper?) {
        val errorCode = newErrorWrapper?.errorCode
        if (newErrorWrapper == null || errorCode == null) {
            model.genericError.postValue(R.string.errore_rete)
        } else {
            // Each emission is posted, and a null lookup falls back to errorMessage.
            model.errorRepo.getSingleError(errorCode).collect { apiError ->
                model.apiError.postValue(apiError ?: errorMessage)
            }
        }
    }
}
