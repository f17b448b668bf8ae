package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.mapper.bollettino.SearchBollettinoMapper
import it.hype.core.model.network.responsebody.bollettino.BollettinoSearchBody

/**
 * Maps remote search results to domain objects and publishes the first three, sorted by code.
 */
internal class SearchPagoPaResultsHandler(
    private val viewModel: CompileBollettinoViewModel,
) {
    suspend operator fun invoke(bollettiniBody: List<BollettinoSearchBody>?) {
        viewModel.liveSearchBolletino.postValue(
            if (bollettiniBody.isNullOrEmpty()) {
                emptyList()
            } else {
                // Sorting comes before take, so codes 5,1,4,2 yield 1,2,4.
                SearchBollettinoMapper().fromRemote(bollettiniBody)
                    .sortedBy { it.code }
                    .take(3)
            }
        )
    }
}
