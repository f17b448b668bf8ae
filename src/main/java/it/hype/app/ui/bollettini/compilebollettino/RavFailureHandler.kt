/*
 * Turns any thrown RAV failure into the generic network-error string.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

internal class RavFailureHandler(private val viewModel: CompileBollettinoViewModel) {

    fun handle(t: Throwable) {
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
