/*
 * Maps a failed MAV check to a user error: the generic network error when the body or its error
 * code is missing, otherwise text resolved from that code.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

class CheckMavErrorHandler(private val viewModel: CompileBollettinoViewModel) {

    suspend operator fun invoke(code: Int, message: String?, errorBody: NewErrorWrapper?) {

        val errorCode = errorBody?.errorCode

        if (errorBody == null || errorCode == null) {
            viewModel.genericError.postValue(R.string.errore_rete)
            return
        }

        // A null looked-up text falls back to message inside CheckMavErrorEmitter.
        viewModel.errorRepo.getSingleError(errorCode).collect(CheckMavErrorEmitter(viewModel, message))
    }
}
