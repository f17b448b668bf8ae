/*
 * Shows the generic network error for any deletion exception, whatever its cause.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

internal suspend fun RecurrentFundTransferDetailViewModel.onDeleteException(e: Throwable) {
    this.liveError.postValue(this.context.getString(R.string.errore_rete))
}
