package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

/**
 * Every description the lookup emits is posted, with the server message used when a description is
 * null; statusCode is ignored.
 */
internal suspend fun RecurrentFundTransferDetailViewModel.onDeleteError(
    statusCode: Int,
    message: String?,
    error: NewErrorWrapper?,
) {
    // Without an error code there is nothing to look up, so the generic network error is shown
    error?.errorCode?.let { errorCode ->
        this.errorRepo.getSingleError(errorCode).collect { description ->
            this.liveError.postValue(description ?: message)
        }
    } ?: this.liveError.postValue(this.context.getString(R.string.errore_rete))
}
