/*
 * Posts each collected message as the view model's API error, and uses the default message when
 * the collected value is null.
 */
package it.hype.app.ui.bollettini.makebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class PayMavErrorEmitter(
    private val viewModel: MakeBollettinoViewModel,
    private val defaultMessage: String?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        viewModel.apiError.postValue(value ?: defaultMessage)
    }
}
