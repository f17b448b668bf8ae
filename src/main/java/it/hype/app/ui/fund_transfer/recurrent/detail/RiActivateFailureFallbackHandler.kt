/*
 * For any throwable on the RiActivate path, posts the generic network error string to liveError,
 * ignoring the exception's details.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

internal class RiActivateFailureFallbackHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        model.liveError.postValue(model.context.getString(R.string.errore_rete))
    }
}
