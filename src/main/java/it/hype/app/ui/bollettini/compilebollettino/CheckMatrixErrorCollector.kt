/*
 * Posts each looked-up error text, or the constructor message when it is null, as the view model's
 * API error.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

class CheckMatrixErrorCollector(
    private val model: CompileBollettinoViewModel, private val message: String?
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        model.apiError.postValue(value ?: message)
    }

}
