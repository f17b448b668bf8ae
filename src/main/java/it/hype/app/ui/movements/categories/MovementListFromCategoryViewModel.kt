/*
 * Loads the movement list for one category from the repository and publishes the outcome through
 * LiveData for the screen to observe. Each getMovements call runs in viewModelScope: it raises the
 * loading flag, calls the repository, publishes the title and a flattened list or an error, and
 * then clears the flag.
 */
package it.hype.app.ui.movements.categories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.ui.movements.BodyRequestSession
import it.hype.core.model.vo.bed.BEDModel
import it.hype.core.model.vo.bed.Body
import it.hype.core.model.vo.bed.RowSection
import it.hype.core.repository.movement.ListMovementsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MovementListFromCategoryViewModel : ViewModel(), KoinComponent {


    private val repo: ListMovementsRepository by inject()
    val error = MutableLiveData<Throwable>()
    val listLiveData = MutableLiveData<List<BEDModel>>()
    val titleLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>()
    fun getMovements(url: String) {
        viewModelScope.launch {
            loadingLiveData.value = true
            runCatching {
                repo.getMovementListFromCategory(
                    url,
                    BodyRequestSession.getBodyForCategoriesService()
                )
            }.onSuccess { result ->
                if (result.isSuccess()) {
                    // A successful result is expected to carry a Body as its data.
                    val data = result.data as Body
                    titleLiveData.value = data.title
                    // Each row section is followed by its own rows in the flat list
                    val list = mutableListOf<BEDModel>()
                    // Sections are flattened in place, so elements [A, S with rows r1 and r2, B]
                    // become [A, S, r1, r2, B]; a section with null rows adds only itself.
                    data.elements.forEach { element ->
                        list.add(element)
                        if (element is RowSection) {
                            list.addAll(element.rows ?: emptyList())
                        }
                    }
                    listLiveData.value = (list)
                } else {
                    // A result that is not a success is expected to carry an exception; exceptions
                    // thrown by the repository call are handled in onFailure instead.
                    error.value = (result.exception!!)
                }
            }.onFailure {
                error.value = (it)
            }
            // Runs after either branch has finished.
            loadingLiveData.value = false
        }

    }

}
