package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector del flusso errori: pubblica il messaggio d'errore API (o quello di default).
 */
internal class SearchPagoPaErrorCollector(
    private val viewModel: CompileBollettinoViewModel,
    private val defaultErrorMessage: String?,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null emitted message falls back to defaultErrorMessage, which may itself be null.
        viewModel.apiError.postValue(value ?: defaultErrorMessage)
    }
}
