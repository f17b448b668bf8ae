/*
 * Maps any throwable from the revoke call to the generic network error message on liveError.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

internal class RevokeFailureHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        model.liveError.postValue(model.context.getString(R.string.errore_rete))
    }
}
