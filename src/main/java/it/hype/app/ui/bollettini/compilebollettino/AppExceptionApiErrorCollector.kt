/*
 * Sends each emitted message, which may be null, to the view model's API error field and clears
 * loading.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppExceptionApiErrorCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.apiError.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
