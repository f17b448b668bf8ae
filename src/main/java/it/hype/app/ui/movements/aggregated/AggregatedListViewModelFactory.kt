/*
 * Creates an AggregateListMovementsViewModel from the ids given at construction, whatever class is
 * requested, and casts it unchecked to T.
 */
package it.hype.app.ui.movements.aggregated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AggregatedListViewModelFactory(
    private val ids: List<String> = emptyList()
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AggregateListMovementsViewModel(ids) as T
    }

}
