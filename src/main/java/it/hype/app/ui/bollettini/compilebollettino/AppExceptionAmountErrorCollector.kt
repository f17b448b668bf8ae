/*
 * Posts an emitted amount error message, null included, to the view model and stops the loading
 * indicator.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppExceptionAmountErrorCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<String?> {
    override suspend fun emit(message: String?) {
        viewModel.liveAmountErrorString.postValue(message)
        viewModel.liveLoading.postValue(false)
    }
}
