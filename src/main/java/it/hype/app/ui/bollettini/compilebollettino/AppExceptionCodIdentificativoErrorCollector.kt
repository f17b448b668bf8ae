/*
 * Posts each emitted message to the identification code error field, passing null through
 * unchanged, and then sets loading to false.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppExceptionCodIdentificativoErrorCollector(
    private val viewModel: CompileBollettinoViewModel,
) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.liveCodIdentificativoErrorString.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
