/*
 * Collects looked-up error text for a failed MAV check, posting it or the fallback message, then
 * clearing loading.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

class CheckMavErrorEmitter(
    private val viewModel: CompileBollettinoViewModel,
    private val message: String?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        viewModel.apiError.postValue(value ?: message)
        viewModel.liveLoading.postValue(false)
    }
}
