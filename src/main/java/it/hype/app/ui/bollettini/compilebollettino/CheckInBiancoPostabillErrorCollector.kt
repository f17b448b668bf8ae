/*
 * Posts each looked-up error text as the view model's API error, then clears the loading flag.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

class CheckInBiancoPostabillErrorCollector(
    private val model: CompileBollettinoViewModel, private val message: String?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // A null value falls back to the message given at construction.
        model.apiError.postValue(value ?: message)
        model.liveLoading.postValue(false)
    }

}
