/*
 * Loads the invited-friends list from the repository on the view model's coroutine scope and
 * flattens it into one mixed list for the screen. For each contest that has invitees, the list
 * gets a header, a month row whenever the month changes, and one row per invitee. While the
 * request runs, loading is true. On success, title and invitedSection each emit once. When the
 * response has no data, only the exception's message is sent to error.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.Help
import it.hype.core.model.vo.InvitedTitle
import it.hype.core.repository.mgm.MgmRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListInvitedViewModel : ViewModel(), KoinComponent {
    private val repo: MgmRepository by inject()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val invitedSection = SingleLiveEvent<List<Any>>()
    val title = SingleLiveEvent<String>()
    val context: Context by inject()

    fun getData() {
        viewModelScope.launch {
            loading.value = true
            val response = repo.getInvitedList()
            response.data?.let {
                title.value = (context.getString(R.string.amici_invitati))
                val list: MutableList<Any> = arrayListOf()
                // Reset per contest, so the month comparison starts fresh for each contest's
                // first invitee.
                var date: String? = null
                // A contest whose invitati is null or empty adds nothing, not even its header.
                it.contests?.forEach { contest ->
                    if (!contest.invitati.isNullOrEmpty()) {
                        date = null
                        // The help title keeps the contest title with its leading "Amici invitati"
                        // removed.
                        val help = Help(
                            helpHtml = contest.helpHtml ?: "",
                            title = "Invitati - ${contest.title?.removePrefix("Amici invitati")}"
                        )
                        list.add(
                            InvitedTitle(
                                title = contest.title,
                                help = help
                            ))
                        contest.invitati?.forEachIndexed { index, invitati ->
                            if (!invitati.sameMonth(date)) {
                                list.add(invitati.getPrettyMonth(index == 0))
                                date = invitati.date
                            }
                            // Only the contest's last invitee gets isLast true; the !! holds
                            // because this loop runs only on a non-null list.
                            list.add(invitati.copy(isLast = index == contest.invitati!!.size - 1))
                        }
                    }
                }
                invitedSection.value = list
            } ?: run {
                // If the exception or its message is null, nothing is emitted here.
                response.exception?.message?.let {
                    error.value = it
                }
            }
            // Reached on both paths, so the loading indicator always clears.
            loading.value = false
        }
    }
}
