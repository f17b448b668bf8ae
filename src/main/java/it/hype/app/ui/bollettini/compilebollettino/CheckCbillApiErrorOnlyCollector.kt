/*
 * Posts each emitted message to the API error field as it is, with no fallback, and stops loading.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class CheckCbillApiErrorOnlyCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.apiError.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
