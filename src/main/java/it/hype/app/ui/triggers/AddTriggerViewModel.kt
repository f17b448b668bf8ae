/*
 * Adds a trigger through the trigger repository and reports the outcome through LiveData. The
 * loader flag is set before the work starts and cleared after it ends. On success the created
 * trigger is posted with its category name filled in; on failure the exception is posted. The
 * category list is fetched at the same time as the add request and is awaited only on success.
 */
package it.hype.app.ui.triggers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.triggers.Trigger
import it.hype.core.repository.SystemCategoryReposioty
import it.hype.core.repository.trigger.TriggerRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddTriggerViewModel : ViewModel(), KoinComponent {
  private val repo: TriggerRepository by inject<TriggerRepository>()

  private val catRepo: SystemCategoryReposioty by inject<SystemCategoryReposioty>()

  val liveLoader: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

  val liveError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

  val addTrigger: MutableLiveData<Trigger> = MutableLiveData<Trigger>()

  public fun addTrigger(trigger: Trigger) {
    viewModelScope.launch {
      liveLoader.value = true
      // Categories are loaded while the trigger is being added
      val categoriesDeferred: Deferred<List<Category>> = async {
      catRepo.categoriesMethodMultiHype()
      }
      val resp: HypeResponse<Trigger> = repo.addTriggers(trigger)
      if (resp.isSuccess()) addTrigger.value =
          resp.data?.also { trig->
          val categories = categoriesDeferred.await()
          // subIndicator is read as a 1-based category position and defaults to 1 when absent:
          // subIndicator 3 picks categories[2], and null picks categories[0].
          trig.prettyCategoryName = categories[(trig.subIndicator?.toInt() ?: 1) -1].name.toString()
      } else {
          liveError.value = resp.exception
      }
      // Runs after both the success branch and the error branch.
      liveLoader.value = false
    }
  }
}
