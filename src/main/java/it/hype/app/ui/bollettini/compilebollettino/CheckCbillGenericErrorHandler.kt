/*
 * Reports any throwable from the check as the generic network error string resource.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

internal class CheckCbillGenericErrorHandler(private val viewModel: CompileBollettinoViewModel) {
    operator fun invoke(throwable: Throwable) {
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
