package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.model.vo.bonifico.PeriodicStatus

/**
 * Posts the revoked status once the fund transfer has been revoked.
 */
internal class RevokeSuccessHandler(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(void: Void?) {
        // The response body is ignored; success alone moves the status to revoked.
        viewModel.liveStatus.postValue(PeriodicStatus.REVOKED)
    }
}
