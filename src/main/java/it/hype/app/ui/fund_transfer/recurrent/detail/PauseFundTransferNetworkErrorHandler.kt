package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R

/**
 * Posts the generic network error message when pausing the fund transfer fails.
 */
internal class PauseFundTransferNetworkErrorHandler(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // The throwable is not inspected; every failure here shows the same generic message.
        viewModel.liveError.postValue(viewModel.context.getString(R.string.errore_rete))
    }
}
