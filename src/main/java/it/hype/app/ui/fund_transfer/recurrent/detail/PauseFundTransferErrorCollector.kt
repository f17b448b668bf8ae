package it.hype.app.ui.fund_transfer.recurrent.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts each emitted error message, falling back to the given message when none is emitted.
 */
internal class PauseFundTransferErrorCollector(
    private val viewModel: RecurrentFundTransferDetailViewModel,
    private val message: String?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null lookup result posts the call's message instead, which may itself be null.
        viewModel.liveError.postValue(value ?: message)
    }
}
