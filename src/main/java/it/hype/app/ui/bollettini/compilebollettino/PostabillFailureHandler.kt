/*
 * Turns any thrown Postabill failure into the generic network-error string. The throwable itself
 * is not used.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

internal class PostabillFailureHandler(private val viewModel: CompileBollettinoViewModel) {

    fun handle(t: Throwable) {
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
