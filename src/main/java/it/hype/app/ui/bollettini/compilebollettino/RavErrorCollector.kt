/*
 * Posts each emitted error text, or the fallback message when it is null, and then turns the
 * loading flag off.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class RavErrorCollector(private val viewModel: CompileBollettinoViewModel, private val message: String?) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        viewModel.apiError.postValue(value ?: message)
        viewModel.liveLoading.postValue(false)
    }
}
