/*
 * Loads triggers and deletes them through two injected repositories, reporting progress, errors
 * and results through LiveData. getTriggerList fetches categories at the same time as the trigger
 * request, then labels each trigger with a category name before publishing the list. removeTrigger
 * emits the deleted trigger when the call succeeds. Both methods set liveLoader to true at the
 * start and back to false on each normal exit.
 */
package it.hype.app.ui.triggers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.core.model.vo.triggers.Trigger
import it.hype.core.repository.SystemCategoryReposioty
import it.hype.core.repository.trigger.TriggerRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListTriggerViewModel : ViewModel(), KoinComponent {

    val liveLoader = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()

    val liveList = MutableLiveData<List<Trigger>>()

    val removeTrigger = MutableLiveData<Trigger>()

    private val repo by inject<TriggerRepository>()
    private val catRepo by inject<SystemCategoryReposioty>()


    fun getTriggerList() {
        viewModelScope.launch {
            liveLoader.value = true

            // The category request runs at the same time as getTriggers. Each later await returns
            // the same result without fetching again.
            val da = async { catRepo.categoriesMethodMultiHype() }

            val result = repo.getTriggers()
            if (result.isSuccess()) {
                val list = result.data
                if (list != null) {

                    val tmp: ArrayList<Trigger> = arrayListOf()
                    list.forEach {
                        // With no subIndicator, the first category is used. A subIndicator of 3
                        // reads element 2.
                        val l = da.await()
                        // subIndicator is a 1-based category index
                        it.prettyCategoryName =
                            l[(it.subIndicator?.toInt() ?: 1) - 1].name.toString()
                        tmp.add(it)
                    }

                    this@ListTriggerViewModel.liveList.value = tmp
                    liveLoader.value = false
                    return@launch
                }
            }else{
                // On failure, liveList keeps its previous value.
                liveError.value = true
                liveLoader.value = false
                return@launch
            }

            // Reached only when the request succeeded but returned null data.
            liveList.value = null
            liveLoader.value = false
        }
    }

    fun removeTrigger(trigger: Trigger) {
        viewModelScope.launch {
            liveLoader.value = true

            // A null id is sent as 0.
            val response = repo.removeTriggers(trigger.id ?: 0)

            if (response.isSuccess()) {
                // Only the removed trigger is emitted. The list is not reloaded here.
                removeTrigger.value = trigger
            }else{
                liveError.value = true
            }


            liveLoader.value = false
        }
    }
}
