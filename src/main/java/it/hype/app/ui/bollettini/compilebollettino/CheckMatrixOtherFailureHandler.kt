/*
 * Posts the generic network error resource for any thrown failure, whatever its type.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

class CheckMatrixOtherFailureHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(error: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }

}
