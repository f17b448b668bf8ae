/*
 * Posts each emitted error text to apiError, falling back to the constructor message whenever the
 * flow emits null.
 */
package it.hype.app.ui.bollettini.compilebollettino

import kotlinx.coroutines.flow.FlowCollector

internal class CbillErrorCollector(private val viewModel: CompileBollettinoViewModel, private val message: String?) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        viewModel.apiError.postValue(value ?: message)
    }
}
