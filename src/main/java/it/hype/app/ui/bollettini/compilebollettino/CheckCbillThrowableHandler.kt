/*
 * Uses a throwable's message as the key for an error repository lookup, whose result is shown
 * through CheckCbillApiErrorOnlyCollector.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R

internal class CheckCbillThrowableHandler(private val viewModel: CompileBollettinoViewModel) {
    suspend operator fun invoke(throwable: Throwable) {
        // Only a null message reaches the generic network error, since the let block yields the
        // result of collect.
        throwable.message?.let { message ->
            viewModel.errorRepo.getSingleError(message)
                .collect(CheckCbillApiErrorOnlyCollector(viewModel))
        } ?: viewModel.genericError.postValue(R.string.errore_rete)
    }
}
