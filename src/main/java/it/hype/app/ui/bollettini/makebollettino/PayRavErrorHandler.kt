/*
 * Handles RAV payment errors: invoke resolves an error response by code lookup or a generic
 * fallback, and handle maps any thrown exception to the generic network error.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class PayRavErrorHandler(
    private val model: MakeBollettinoViewModel,
) {
    suspend operator fun invoke(error: Int, errorMessage: String?, newErrorWrapper: NewErrorWrapper?) {
        val errorCode = newErrorWrapper?.errorCode
        if (newErrorWrapper == null || errorCode == null) {
            model.genericError.postValue(R.string.errore_rete)
        } else {
            model.errorRepo.getSingleError(errorCode).collect { apiError ->
                model.apiError.postValue(apiError ?: errorMessage)
            }
        }
    }

    /**
     * Unlike invoke, this is not suspending, so it can be called outside a coroutine.
     */
    fun handle(e: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }
}
