/*
 * Fetches a dashboard from MgmRepository in a coroutine and turns its tab node into two screen
 * models, one for invited people and one for rewards, published through LiveData holders. getData
 * drives the whole flow: it raises loading, picks nodes by IdentifierType, maps them into
 * CardInfo, row, button and empty-state items, then emits the invited section, the rewards section
 * and the tab titles. When the result carries no data, only the exception message, if present,
 * reaches error. loading is set back to false after either branch.
 */
package it.hype.app.ui.mgm.rewards

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.components.dls.CardBadgeType
import it.hype.app.components.dls.CardInfo
import it.hype.app.components.dls.CardType
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.model.vo.mgm.DashboardRewards
import it.hype.core.model.vo.mgm.InvitedSection
import it.hype.core.model.vo.mgm.RewardsSection
import it.hype.core.model.vo.mgm.RowInvited
import it.hype.core.model.vo.mgm.RowRewards
import it.hype.core.model.vo.mgm.StatoVuoto
import it.hype.core.model.vo.mgm.VediTutti
import it.hype.core.model.vo.movement.IdentifierType
import it.hype.core.repository.mgm.MgmRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RewardsViewModel : ViewModel(), KoinComponent {
    /**
     * Injected lazily through Koin, so it is resolved on the first getData call.
     */
    private val repo: MgmRepository by inject()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    /**
     * Filled once per successful getData, after main and before tabTitles.
     */
    val invitedSection = SingleLiveEvent<InvitedSection>()
    val rewardsSection = SingleLiveEvent<RewardsSection>()
    val tabTitles = SingleLiveEvent<List<String>>()
    val main = SingleLiveEvent<DashboardRewards>()
    val context by inject<Context>()

    /**
     * Each call launches a new coroutine in viewModelScope, which runs on the main thread, so the
     * plain value assignments below are allowed.
     */
    fun getData() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.getDashboard()
            res.data?.let {
                main.value = it
                // Only the first TAB node in the body is read; any later TAB nodes are ignored.
                val tab = it.body?.find { it.type == IdentifierType.TAB }
                // first tab page holds the invited section, second one the rewards section
                val invitedData = tab?.list?.get(0)?.list
                val rewardsData = tab?.list?.get(1)?.list
                // The sixth argument is true only when the carousel has exactly one card.
                val carouselInvited = invitedData?.find { it?.type == IdentifierType.CAROUSEL }?.list
                // A null carousel entry still yields a card, with empty title and description.
                val cardInvited = carouselInvited?.map {
                    CardInfo(
                        CardType.BE_DRIVEN,
                        CardBadgeType.WHITE,
                        null,
                        it?.title ?: "",
                        it?.description ?: "",
                        carouselInvited.size == 1,
                        imageCode = it?.icon,
                        BEAction = it?.action,
                        imageUrl = it?.image?.imageURL
                    )
                }
                val sectionInvited = invitedData?.find { it?.type == IdentifierType.SECTION }
                // Finds the same first SECTION node as the line above and keeps only its title.
                val sectionTitleInvited = invitedData?.find { it?.type == IdentifierType.SECTION }?.title
                val descriptionInvited = invitedData?.find { it?.type == IdentifierType.DESCRIPTION }
                // The empty state, rows and buttons all come from the first child of the section.
                val emptyStateInvited = sectionInvited?.list?.get(0)?.list?.find { it?.type == IdentifierType.EMPTY_STATE }
                // Each row keeps only the first element of its left list.
                val rowsInvited = sectionInvited?.list?.get(0)?.list?.filter { it?.type == IdentifierType.ROW }?.map {
                    RowInvited(
                        it?.title,
                        it?.left?.get(0),
                        it?.right
                    )
                } ?: listOf()
                // Every BUTTON node becomes a VediTutti holding its title and action; an absent
                // section gives an empty list.
                val buttonInvited = sectionInvited?.list?.get(0)?.list?.filter { it?.type == IdentifierType.BUTTON }?.map { VediTutti(it?.title, it?.action) } ?: listOf()

                val sectionTimelineRewards = rewardsData?.find { it?.type == IdentifierType.SECTION }

                val carouselRewards = rewardsData?.find { it?.type == IdentifierType.CAROUSEL }?.list
                val cardRewards = carouselRewards?.map {
                    CardInfo(
                        CardType.BE_DRIVEN,
                        CardBadgeType.WHITE,
                        null,
                        it?.title ?: "",
                        it?.description ?: "",
                        carouselRewards.size == 1,
                        imageCode = it?.icon,
                        BEAction = it?.action,
                        imageUrl = it?.image?.imageURL
                    )
                }

                val titleRowGroup = sectionTimelineRewards?.title

                // Rows are read from the first CARD-typed child of the section, while the empty
                // state and buttons below use the first child by position.
                val listRowGroup = sectionTimelineRewards?.list?.find { it?.type == IdentifierType.CARD }?.list?.filter { it?.type == IdentifierType.ROW }?.map {
                    // The download link is the content of the row's action.
                    RowRewards(
                        it?.title,
                        it?.description,
                        it?.left?.get(0),
                        it?.right,
                        downloadUrl = it?.action?.content
                    )
                } ?: listOf()

                val emptyStateRewards = sectionTimelineRewards?.list?.get(0)?.list?.find { it?.type == IdentifierType.EMPTY_STATE }
                val buttonRewards = sectionTimelineRewards?.list?.get(0)?.list?.filter { it?.type == IdentifierType.BUTTON }?.map { VediTutti(it?.title, it?.action) } ?: listOf()

               // The item list is ordered as rows, then buttons, then one StatoVuoto, which is
               // always appended even when no empty-state node exists. For example, two rows and
               // one button give four items.
               invitedSection.value = InvitedSection(cardInvited, sectionTitleInvited, rowsInvited + buttonInvited.filterNotNull() + StatoVuoto(emptyStateInvited?.message, emptyStateInvited?.imageURL), descriptionInvited?.description, descriptionInvited?.hrefs)

               rewardsSection.value = RewardsSection(cardRewards, titleRowGroup, listRowGroup + buttonRewards.filterNotNull() + StatoVuoto(emptyStateRewards?.message, emptyStateRewards?.imageURL))
                // Titles follow tab page order, and a null title becomes an empty string.
                tabTitles.value = tab?.list?.map { it?.title ?: "" }
            } ?: kotlin.run {
                // If there is neither data nor an exception message, nothing is emitted apart from
                // loading.
                res.exception?.message?.let { error.value = it }
            }
            loading.value = false
        }
    }
}
