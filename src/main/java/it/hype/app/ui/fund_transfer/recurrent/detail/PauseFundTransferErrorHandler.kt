package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

/**
 * Looks up the message for the returned error code and posts it; without an error code the
 * generic network error message is posted instead.
 */
internal class PauseFundTransferErrorHandler(private val viewModel: RecurrentFundTransferDetailViewModel) {
    suspend operator fun invoke(code: Int, message: String?, error: NewErrorWrapper?) {
        // With no error wrapper or no error code, the generic message is posted and no lookup
        // happens.
        val errorCode = error?.errorCode ?: return viewModel.liveError.postValue(
            viewModel.context.getString(R.string.errore_rete)
        )
        // The call's own message is passed on as the fallback for a missing looked-up text.
        viewModel.errorRepo.getSingleError(errorCode)
            .collect(PauseFundTransferErrorCollector(viewModel, message))
    }
}
