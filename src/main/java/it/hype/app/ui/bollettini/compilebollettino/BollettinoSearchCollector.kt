/*
 * Feeds each emitted code and bollettino type pair into the view model's debounced search.
 */
package it.hype.app.ui.bollettini.compilebollettino

import it.hype.core.model.vo.bollettini.BollettinoType

import kotlinx.coroutines.flow.FlowCollector

internal class BollettinoSearchCollector(private val viewModel: CompileBollettinoViewModel) : FlowCollector<Pair<String, BollettinoType>?> {
    override suspend fun emit(value: Pair<String, BollettinoType>?) {
        // A null pair passes null for both the code and the type.
        viewModel.debouncedSearchBollettino(value?.first, value?.second)
    }
}
