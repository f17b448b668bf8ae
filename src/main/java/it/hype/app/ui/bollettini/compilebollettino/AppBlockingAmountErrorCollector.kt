/*
 * Shows an amount error message from a flow in the view model and clears its loading flag.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppBlockingAmountErrorCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.liveAmountErrorString.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
