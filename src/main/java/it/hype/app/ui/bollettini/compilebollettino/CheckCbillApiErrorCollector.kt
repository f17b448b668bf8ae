/*
 * Posts an emitted API error to the view model and ends loading.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class CheckCbillApiErrorCollector(
    private val viewModel: CompileBollettinoViewModel,
    private val defaultError: String?,
) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        // A null message falls back to the default error given at construction, which may itself
        // be null.
        viewModel.apiError.postValue(message ?: defaultError)
        viewModel.liveLoading.postValue(false)
    }
}
