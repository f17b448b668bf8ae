/*
 * Reports a failed Postabill call through the view model's error LiveData.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.app.R
import it.hype.core.model.network.wrapper.NewErrorWrapper

internal class PostabillErrorHandler(private val viewModel: CompileBollettinoViewModel) {

    /**
     * Without an error code the network-error string is posted. With a code, the code is looked up
     * in the error repository.
     */
    suspend fun handle(code: Int, message: String?, errorWrapper: NewErrorWrapper?) = errorWrapper?.errorCode.let { errorCode ->
        if (errorCode == null || errorWrapper == null)
            viewModel.genericError.postValue(R.string.errore_rete)
        else {
            // collect suspends until the lookup flow completes and hands each value, with the
            // server message, to the collector.
            viewModel.errorRepo.getSingleError(errorCode).collect(CheckInBiancoPostabillErrorCollector(viewModel, message))
        }
    }
}
