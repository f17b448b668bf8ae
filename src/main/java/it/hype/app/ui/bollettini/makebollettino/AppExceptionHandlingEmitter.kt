/*
 * Publishes each collected error message as the view model's API error, then clears its loading
 * flag.
 */
package it.hype.app.ui.bollettini.makebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class AppExceptionHandlingEmitter(
    private val viewModel: MakeBollettinoViewModel
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        viewModel.apiError.postValue(value)
        viewModel.liveLoading.postValue(false)
    }
}
