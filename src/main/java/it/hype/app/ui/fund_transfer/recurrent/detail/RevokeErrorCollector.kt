/*
 * Forwards each message from the revoke error lookup flow to liveError, using the fallback message
 * whenever the flow emits null.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import kotlinx.coroutines.flow.FlowCollector

internal class RevokeErrorCollector(
    private val model: RecurrentFundTransferDetailViewModel,
    private val fallbackMessage: String?
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        model.liveError.postValue(value ?: fallbackMessage)
    }
}
