package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

class CheckMatrixErrorHandler(private val model: CompileBollettinoViewModel) {

    suspend operator fun invoke(
        index: Int,
        message: String?,
        error: NewErrorWrapper?
    ) {
        // Without an error code there is nothing to look up, so the generic network error is shown
        error?.errorCode?.let { errorCode ->
            val collector = CheckMatrixErrorCollector(model, message)
            // The collector posts each looked-up text, or the given message if null; liveLoading
            // is left unchanged.
            model.errorRepo.getSingleError(errorCode).collect(collector)
        } ?: run {
            model.genericError.postValue(R.string.errore_rete)
        }
    }

}
