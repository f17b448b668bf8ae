package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

/**
 * Prints the failure raised while loading the recurrent detail and posts the generic
 * network error message to the view.
 */
internal class LoadRecurrentDetailErrorHandler(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        // Every failure shows the same generic network message; the throwable is only printed, not
        // inspected.
        viewModel.liveError.postValue(viewModel.context.getString(R.string.errore_rete))
    }
}
