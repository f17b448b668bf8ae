/*
 * Turns a failed CBill search response into view-model state: results are cleared, then a network
 * error or an error-code message is posted.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

/**
 * Gestisce i casi di risposta negativa dell'API di ricerca bollettino CBill.
 */
internal class SearchCbillErrorHandler(
    private val viewModel: CompileBollettinoViewModel,
) {
    suspend operator fun invoke(
        statusCode: Int,
        defaultErrorMessage: String?,
        error: NewErrorWrapper?,
    ) {
        viewModel.liveSearchBolletino.postValue(null)
        when {
            // Without an error code no lookup runs; otherwise each emitted message is posted, with
            // null replaced by the default.
            error == null || error.errorCode == null ->
                viewModel.genericError.postValue(R.string.errore_rete)

            else ->
                viewModel.errorRepo.getSingleError(error.errorCode!!).collect { msg ->
                    viewModel.apiError.postValue(msg ?: defaultErrorMessage)
                }
        }
    }
}
