package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

/**
 * Posts the generic network error message for any further failure while pausing the fund
 * transfer.
 */
internal class PauseFundTransferFallbackErrorHandler(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // Shows the same generic message as the network error handler, so both failures look
        // alike.
        viewModel.liveError.postValue(viewModel.context.getString(R.string.errore_rete))
    }
}
