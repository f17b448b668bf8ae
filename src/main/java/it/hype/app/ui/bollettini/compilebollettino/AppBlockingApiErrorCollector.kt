/*
 * Forwards each emitted message to the view model's API error field and ends the loading state.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppBlockingApiErrorCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.apiError.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
