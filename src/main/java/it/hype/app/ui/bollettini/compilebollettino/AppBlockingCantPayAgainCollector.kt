/*
 * Publishes each emitted message as the cannot-pay-again notice on the view model and turns
 * loading off.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppBlockingCantPayAgainCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.liveCantPayAgain.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
