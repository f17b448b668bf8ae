/*
 * Posts CBILL search results to the view model. It posts an empty list when the response is null
 * or empty.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.SearchBollettinoMapper
import it.hype.core.model.network.responsebody.bollettino.BollettinoSearchBody

internal class SearchCbillResultHandler(private val viewModel: CompileBollettinoViewModel) {

    fun handle(response: List<BollettinoSearchBody>?) {
        val result = if (response.isNullOrEmpty())
            emptyList()
        else
            SearchBollettinoMapper().fromRemote(response).sortedBy { it.code }.take(3)

        viewModel.liveSearchBolletino.postValue(result)
    }
}
