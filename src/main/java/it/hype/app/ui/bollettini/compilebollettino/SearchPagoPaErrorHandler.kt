/*
 * Turns a failed PagoPA search response into view-model state: results are cleared, then a network
 * error or an error-code message is posted through SearchPagoPaErrorCollector.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

/**
 * Gestisce i casi di risposta negativa dell'API di ricerca bollettino PagoPA.
 */
internal class SearchPagoPaErrorHandler(
    private val viewModel: CompileBollettinoViewModel,
) {
    suspend operator fun invoke(
        statusCode: Int,
        defaultErrorMessage: String?,
        error: NewErrorWrapper?,
    ) {
        viewModel.liveSearchBolletino.postValue(null)
        when {
            // Without an error code no lookup runs; otherwise the collector posts each emitted
            // message, with null replaced by the default.
            error == null || error.errorCode == null ->
                viewModel.genericError.postValue(R.string.errore_rete)

            else ->
                viewModel.errorRepo.getSingleError(error.errorCode!!)
                    .collect(SearchPagoPaErrorCollector(viewModel, defaultErrorMessage))
        }
    }
}
