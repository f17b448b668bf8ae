package it.hype.app.ui.bollettini.makebollettino

import it.hype.app.R

class PayRavErrorHandler(val model: MakeBollettinoViewModel) {
    /**
     * The throwable is never inspected, so every failure shows the same network error.
     */
    fun handle(e: Throwable) {
        model.genericError.postValue(R.string.errore_rete)
    }
}
