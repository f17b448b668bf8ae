/*
 * Converts an RiActivate error into a message for liveError. A missing wrapper or error code
 * yields the generic network error string. A present code is resolved through errorRepo's flow,
 * which RiActivateErrorCollector collects.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class RiActivateErrorHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(code: Int, fallbackMessage: String?, error: NewErrorWrapper?) {
        val errorCode = error?.errorCode
        if (error == null || errorCode == null) {
            model.liveError.postValue(
                model.context.getString(R.string.errore_rete)
            )
            // The early return means the lookup only runs with a non-null code.
            return
        }
        model.errorRepo.getSingleError(errorCode)
            .collect(RiActivateErrorCollector(model, fallbackMessage))
    }
}
