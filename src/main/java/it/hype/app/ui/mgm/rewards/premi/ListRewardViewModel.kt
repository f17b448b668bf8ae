/*
 * Loads a rewards list for a given path and flattens it into a list of row items for the screen.
 * getData runs in the ViewModel's coroutine scope, raises loading around the repository call, then
 * publishes the title and rows as one-shot events, or the exception message through error.
 */
package it.hype.app.ui.mgm.rewards.premi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.Left
import it.hype.core.model.vo.mgm.ListData
import it.hype.core.model.vo.mgm.RowRewards
import it.hype.core.model.vo.movement.Left as MovementLeft
import it.hype.core.model.vo.movement.Right
import it.hype.core.repository.mgm.MgmRepository

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListRewardViewModel : ViewModel(), KoinComponent {

    private val repo: MgmRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val rewardSection = SingleLiveEvent<List<Any>>()
    val title = SingleLiveEvent<String>()

    fun getData(path: String) {
        viewModelScope.launch {

            loading.value = true
            repo.getRewardsList(path).apply {
                // With non-null data the error branch is skipped; without it, error is set only
                // when the exception has a non-null message.
                if (this.data != null) {
                    title.value = this.data?.title ?: ""
                    val list = mutableListOf<Any>()
                    // Each section adds a ListData header followed by one RowRewards per row, so
                    // two sections of two rows each give six items in that order.
                    this.data?.sections?.forEach {
                        list.add(ListData(it.title))
                        it.rows?.forEach {
                            // Only the first left entry is used, and a null left list gives a
                            // MovementLeft whose fields are all null.
                            val left: Left? = it.left?.get(0) ?: null
                            // Copies each right entry's colour, identifier and value into the
                            // movement Right type, keeping their order.
                            val right: ArrayList<Right>? = it.right?.map {
                                Right(
                                    it.foregroundColor,
                                    it.identifier,
                                    it.value
                                )
                            } as ArrayList<Right>?
                            list.add(
                                RowRewards(
                                    it.title,
                                    it.description,
                                    MovementLeft(left?.backgroundColor, left?.foregroundColor, left?.identifier, left?.value, imageUrl = left?.imageUrl),
                                    right,
                                    false,
                                    it.action?.content as? String ?: ""
                                )
                            )
                        }
                    }
                    rewardSection.value = list
                } else
                    this.exception?.message?.let { error.value = it }
            }
            // Reached after either branch, so the loading indicator clears even when neither data
            // nor an error message arrived.
            loading.value = false
        }
    }
}
