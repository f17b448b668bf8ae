/*
 * Any throwable from the MAV check, whatever its type, posts the generic network error.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

class CheckMavFailureHandler(private val viewModel: CompileBollettinoViewModel) {

    suspend operator fun invoke(throwable: Throwable) {
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
