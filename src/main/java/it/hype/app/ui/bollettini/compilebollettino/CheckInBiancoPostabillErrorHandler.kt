package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

class CheckInBiancoPostabillErrorHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(
        index: Int,
        message: String?,
        error: NewErrorWrapper?
    ) {
        // Without an error code there is nothing to look up, so the generic network error is shown
        error?.errorCode?.let { errorCode ->
            val collector = CheckInBiancoPostabillErrorCollector(model, message)
            // Each value the lookup emits is posted by the collector, which falls back to the
            // given message when it is null.
            model.errorRepo.getSingleError(errorCode).collect(collector)
        } ?: run {
            model.genericError.postValue(R.string.errore_rete)
        }
    }

}
