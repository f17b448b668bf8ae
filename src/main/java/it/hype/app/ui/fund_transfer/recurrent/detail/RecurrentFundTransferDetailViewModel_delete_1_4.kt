/*
 * Any deletion failure posts the same generic network error, ignoring the throwable.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

internal suspend fun RecurrentFundTransferDetailViewModel.onDeleteFailure(e: Throwable) {
    this.liveError.postValue(this.context.getString(R.string.errore_rete))
}
