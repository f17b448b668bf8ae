/*
 * Turns a failed Mav payment call into a user-facing error. Without an error code, it posts the
 * generic network error. With a code, it looks the code up in the error repository and posts the
 * outcome through PayMavErrorEmitter.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class PayMavErrorHandler(
    private val viewModel: MakeBollettinoViewModel
) {

    suspend operator fun invoke(label: Int, errorMessage: String?, errorWrapper: NewErrorWrapper?) {
        val errorCode = errorWrapper?.errorCode
        // A null wrapper and a wrapper with a null code lead to the same result.
        if (errorWrapper == null || errorCode == null) {
            viewModel.genericError.postValue(R.string.errore_rete)
            return
        }

        // The caller's message is the fallback when the repository emits null.
        viewModel.errorRepo.getSingleError(errorCode)
            .collect(PayMavErrorEmitter(viewModel, errorMessage))
    }
}
