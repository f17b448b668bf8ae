/*
 * Signals a completed deletion by posting true; the response is ignored.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

internal suspend fun RecurrentFundTransferDetailViewModel.onDeleteSuccess(
    response: Void?,
) {
    this.deleteSuccessful.postValue(true)
}
