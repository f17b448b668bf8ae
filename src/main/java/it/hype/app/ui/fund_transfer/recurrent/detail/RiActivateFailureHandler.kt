/*
 * Reports any RiActivate throwable by posting the generic network error string to liveError.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

internal class RiActivateFailureHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        model.liveError.postValue(model.context.getString(R.string.errore_rete))
    }
}
