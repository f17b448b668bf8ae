/*
 * Reacts to a thrown Cbill payment failure by posting the generic network error string, whatever
 * the throwable is.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R

internal class PayCbillFailureHandler(
    private val viewModel: MakeBollettinoViewModel
) {

    suspend operator fun invoke(label: Throwable) {
        viewModel.genericError.postValue(R.string.errore_rete)
    }
}
