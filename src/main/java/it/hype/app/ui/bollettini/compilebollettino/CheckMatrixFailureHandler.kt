/*
 * Reports every thrown failure by posting the generic network error string resource to the view
 * model.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

class CheckMatrixFailureHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(error: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }

}
