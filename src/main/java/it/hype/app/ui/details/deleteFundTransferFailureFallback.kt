/*
 * Works like deleteFundTransferFailure: posts the throwable's message as the error, or the generic
 * error string when it is null.
 */
package it.hype.app.ui.details

import it.hype.app.R

internal suspend fun deleteFundTransferFailureFallback(
    model: DettaglioMovimentoViewModel,
    throwable: Throwable
) = with(model) {
    error.postValue(throwable.message ?: context.getString(R.string.errore_generico))
}
