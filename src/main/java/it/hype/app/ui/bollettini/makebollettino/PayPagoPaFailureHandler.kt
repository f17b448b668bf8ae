/*
 * Maps any exception thrown by the PagoPA payment call to the same generic network-error string
 * that the PagoPA error handler posts.
 */
package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R

// ──────────────────────────────────────────────
// Failure (thrown exception)
// ──────────────────────────────────────────────

internal class PayPagoPaFailureHandler(
    private val model: MakeBollettinoViewModel,
) {

    @Suppress("UnusedParameter")
    suspend operator fun invoke(throwable: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }
}
