package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

/**
 * Gestisce l'errore di rete nella ricerca bollettino CBill.
 */
internal class SearchCbillFailureHandler(
    private val viewModel: CompileBollettinoViewModel,
) {
    /**
     * Any throwable, whatever its type, clears the results and shows the network error.
     */
    suspend operator fun invoke(e: Throwable) {
        viewModel.liveSearchBolletino.postValue(null)
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
