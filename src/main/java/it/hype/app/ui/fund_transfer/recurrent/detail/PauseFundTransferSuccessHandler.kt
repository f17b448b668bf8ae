package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.model.vo.bonifico.PeriodicStatus

/**
 * Posts the suspended status once the fund transfer has been paused.
 */
internal class PauseFundTransferSuccessHandler(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(void: Void?) {
        // The response body is ignored; success alone moves the status to suspended.
        viewModel.liveStatus.postValue(PeriodicStatus.SUSPENDED)
    }
}
