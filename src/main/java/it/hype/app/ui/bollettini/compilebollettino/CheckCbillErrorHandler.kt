/*
 * Turns a failed check response into a user message: a known error code is looked up in the error
 * repository and shown through CheckCbillApiErrorCollector.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class CheckCbillErrorHandler(private val viewModel: CompileBollettinoViewModel) {
    suspend operator fun invoke(label: Int, defaultError: String?, errorWrapper: NewErrorWrapper?) {
        // The let block returns the result of collect, so the network-error fallback runs only
        // when the wrapper or its error code is null.
        errorWrapper?.errorCode?.let { code ->
            viewModel.errorRepo.getSingleError(code)
                .collect(CheckCbillApiErrorCollector(viewModel, defaultError))
        } ?: viewModel.genericError.postValue(R.string.errore_rete)
    }
}
