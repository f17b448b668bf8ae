/*
 * Posts the generic network error string to liveError for any revoke throwable; every exception
 * gets the same message.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

internal class RevokeFailureFallbackHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        model.liveError.postValue(model.context.getString(R.string.errore_rete))
    }
}
