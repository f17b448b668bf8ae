/*
 * Sends each string from the RiActivate error lookup flow to liveError. A null emission is
 * replaced by the fallback message given at construction.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import kotlinx.coroutines.flow.FlowCollector

internal class RiActivateErrorCollector(
    private val model: RecurrentFundTransferDetailViewModel,
    private val fallbackMessage: String?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model.liveError.postValue(value ?: fallbackMessage)
    }
}
