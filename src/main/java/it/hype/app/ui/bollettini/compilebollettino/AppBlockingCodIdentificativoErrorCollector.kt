/*
 * Routes each emitted message to the identification code error field of the view model, then turns
 * its loading flag off.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppBlockingCodIdentificativoErrorCollector(
    private val viewModel: CompileBollettinoViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.liveCodIdentificativoErrorString.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
