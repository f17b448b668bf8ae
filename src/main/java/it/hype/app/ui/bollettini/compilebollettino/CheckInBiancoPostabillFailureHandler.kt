/*
 * Posts the generic network error string resource to the view model for every thrown failure.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

class CheckInBiancoPostabillFailureHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(error: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }

}
