/*
 * Saves a movement's note and tags, and loads the user's tag list, through the injected movements
 * repository, publishing the results in LiveData. Both calls run in viewModelScope, set loader to
 * true first and set it to false after the result is posted. A thrown exception is caught by
 * runCatching and turned into false or an empty list, so loader is reset either way.
 */
package it.hype.app.ui.details.tags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.repository.movement.ListMovementsRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TagNoteViewModel : ViewModel(), KoinComponent {

  val loader = MutableLiveData<Boolean>()
  val tagsAndNoteSaved = MutableLiveData<Boolean>()
  val personalTags = MutableLiveData<List<String>>()

  private val repoMovements: ListMovementsRepository by inject()

  fun updateMovementInfo(
    movementId: Long,
    note: String?,
    tags: List<String> = emptyList(),
    onlyHype: Boolean
  ) {
    viewModelScope.launch {
      loader.postValue(true)
      runCatching {
        // The third repository parameter is left at its default
        repoMovements.updateMovementInfo(
          categoryId = movementId,
          isCustom = onlyHype,
          categoryNote = note,
          categoryTags = tags
        )
      }.fold(
        onSuccess = { tagsAndNoteSaved.postValue(it.isSuccess()) },
        onFailure = { tagsAndNoteSaved.postValue(false) }
      )
      loader.postValue(false)
    }
  }

  fun getPersonalTags() {
    viewModelScope.launch {
      loader.postValue(true)
      runCatching {
        repoMovements.getListTags()
      }.fold(
        onSuccess = { personalTags.postValue(it.data.orEmpty()) },
        onFailure = { personalTags.postValue(emptyList()) },
      )
      loader.postValue(false)
    }
  }
}
