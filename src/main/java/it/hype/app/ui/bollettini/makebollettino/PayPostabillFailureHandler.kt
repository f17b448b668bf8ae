/*
 * Any Postabill payment exception, whatever its type, is reported only as the generic
 * network-error string resource.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R

internal class PayPostabillFailureHandler(
    private val model: MakeBollettinoViewModel,
) {

    @Suppress("UnusedParameter")
    suspend operator fun invoke(throwable: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }
}
