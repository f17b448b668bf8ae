/*
 * Reports a failed RAV call. With no wrapper or error code it posts the generic network error.
 * Otherwise it looks the code up.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.network.wrapper.NewErrorWrapper
import it.hype.app.R

internal class RavErrorHandler(private val viewModel: CompileBollettinoViewModel) {

    suspend fun handle(code: Int, message: String?, errorWrapper: NewErrorWrapper?) = errorWrapper?.errorCode.let { errorCode ->
        if (errorCode == null || errorWrapper == null)
            viewModel.genericError.postValue(R.string.errore_rete)
        else {
            // The collector also sets liveLoading to false for each value it receives.
            viewModel.errorRepo.getSingleError(errorCode).collect(RavErrorCollector(viewModel, message))
        }
    }
}
