package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

/**
 * Handles a failure of the PagoPA search like a network error.
 */
internal class SearchPagoPaFailureFallback(
    private val viewModel: CompileBollettinoViewModel,
) {
    /**
     * Ignores e: every failure clears the results and posts the network error string.
     */
    suspend operator fun invoke(e: Throwable) {
        viewModel.liveSearchBolletino.postValue(null)
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
