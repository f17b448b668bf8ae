/*
 * Turns a revoke error into a user-facing message. Without an error wrapper or code, it posts the
 * generic network error string. Otherwise it looks the code up through errorRepo and lets
 * RevokeErrorCollector post the result.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class RevokeErrorHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(code: Int, fallbackMessage: String?, error: NewErrorWrapper?) {
        val errorCode = error?.errorCode
        if (error == null || errorCode == null) {
            model.liveError.postValue(
                model.context.getString(R.string.errore_rete)
            )
            // Returning here keeps a null code from reaching the lookup below.
            return
        }
        model.errorRepo.getSingleError(errorCode)
            .collect(RevokeErrorCollector(model, fallbackMessage))
    }
}
