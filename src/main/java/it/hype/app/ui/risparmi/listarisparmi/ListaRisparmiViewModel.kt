/*
 * Backs the savings-box list screen. Each public method launches work in viewModelScope, often
 * sets loading around repository calls, and publishes results through LiveData or one-shot
 * SingleLiveEvent fields for the view to observe. getBoxes caches the fetched goals, and
 * filterGoal filters that cache locally without a new request. checkIfWtShowable stores its result
 * in wtShown, which getBoxes reads when deciding whether the disclaimer may show; until it
 * completes, wtShown stays false.
 */
package it.hype.app.ui.risparmi.listarisparmi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.util.ABTestSession
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.SwitchSavingInvestmentType
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.bed.Button
import it.hype.core.model.vo.risparmi.EmptyState
import it.hype.core.model.vo.risparmi.Goal
import it.hype.core.model.vo.risparmi.GoalStatus
import it.hype.core.repository.disclaimer.DisclaimerRepository
import it.hype.core.repository.risparmi.RisparmiRepository
import it.hype.core.repository.walkthrough.WalkThroughRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListaRisparmiViewModel : ViewModel(), KoinComponent {
    val loading = MutableLiveData<Boolean>()
    val liveError = MutableLiveData<Boolean>()
    val walkThrough = SingleLiveEvent<List<WalkThroughSlide>>()
    val wtShowable = SingleLiveEvent<Boolean>()
    val liveGoal = MutableLiveData<List<Goal>>()
    val header = MutableLiveData<Pair<String, String>>()
    val liveButton = SingleLiveEvent<Pair<Button, Boolean>>()
    val showEmptyState = SingleLiveEvent<EmptyState>()
    val liveDisclaimer = SingleLiveEvent<Pair<DisclaimerPage, Boolean>>()
    val conversionSuccessful = MutableLiveData<Boolean>()
    val liveClearFilters = MutableLiveData<Boolean>()
    val liveCactusEmptyStateVisibility = MutableLiveData<Boolean>()
    /**
     * Pair of string resource ids (title, subtitle) for the empty state shown when a status filter
     * matches no goals.
     */
    val liveCactusEmptyStateData = MutableLiveData<Pair<Int, Int>>()
    val liveABTest = SingleLiveEvent<SwitchSavingInvestmentType>()


    /**
     * Whether the walkthrough is showable, as last reported by the repository
     */
    private var wtShown = false

    private val wtRepo: WalkThroughRepository by inject()
    private val disclaimerRepo: DisclaimerRepository by inject()
    private val repo: RisparmiRepository by inject()

    /**
     * Last goal list received by getBoxes; filterGoal derives every filtered list from it.
     */
    private var goals : List<Goal> = listOf()

    fun checkIfWtShowable() {
        viewModelScope.launch {
            wtShown = repo.isWtShowable()
            wtShowable.value = wtShown
        }
    }

    fun convertOldGoals() {
        viewModelScope.launch {
            loading.value = true
            conversionSuccessful.value = repo.oldGoalConversion().isSuccessful
            loading.value = false
        }
    }

    /**
     * A null status restores the full cache and hides the empty state. Otherwise goals are matched
     * on enumStatus: for COMPLETED with no completed goals, visibility becomes true and the data
     * becomes the no_complete_box strings. For a status other than ACTIVE or COMPLETED with no
     * matches, visibility becomes true but the data keeps its previous value.
     */
    fun filterGoal(status: GoalStatus? = null ) {
        if ( status != null ) {
            liveGoal.value =  goals.filter { it.enumStatus == status }
            if (!liveGoal.value.isNullOrEmpty()) {
                liveCactusEmptyStateVisibility.value = false
            } else {
                liveCactusEmptyStateVisibility.value = true
                if ( status == GoalStatus.ACTIVE )
                    liveCactusEmptyStateData.value = Pair(R.string.no_active_box_title, R.string.no_active_box_subtitle)
                else if ( status == GoalStatus.COMPLETED )
                    liveCactusEmptyStateData.value = Pair(R.string.no_complete_box_title, R.string.no_complete_box_subtitle)
            }
        } else {
            liveGoal.value = goals
            liveCactusEmptyStateVisibility.value = false

        }
    }

    fun getBoxes() {
        viewModelScope.launch {
            loading.value = true
            val res = repo.getBoxes()
            if (res.isSuccessful) {
                res.body()?.let { element ->

                    val show = repo.isDisclaimerInSavingsListShowable() && !wtShown

                    element.button?.let {
                        liveButton.value = Button(
                            it.type,
                            it.title ?: "",
                            it.color ?: "",
                            it.action
                        ) to show
                    }

                    // Null or empty goals publish an empty state, with blank strings for missing
                    // fields, and leave the goals cache and header unchanged.
                    if (!element.goals.isNullOrEmpty()) {
                        // Title of the subtitle and of its first list entry, each falling back to
                        // an empty string when absent.
                        header.value = Pair(
                            element.subtitle?.title ?: "",
                            element.subtitle?.list?.getOrNull(0)?.title ?: ""
                        )

                        goals = element.goals ?: emptyList()
                        liveGoal.value = goals
                        // The full unfiltered list was just published, so the view is told to
                        // reset any selected filter.
                        liveClearFilters.value = true
                    } else {
                        showEmptyState.value = EmptyState(
                            element.emptyState?.imageUrl ?: "",
                            element.emptyState?.title ?: "",
                            element.emptyState?.message ?: ""
                        )
                    }
                }
            } else {
                // A successful response with a null body publishes nothing; loading is reset below
                // in both branches.
                liveError.value = true
            }
            loading.value = false
        }
    }

    fun getDisclaimer(path: String?, flag: Boolean) {
        viewModelScope.launch {
            loading.value = true
            with(disclaimerRepo.getDisclaimerFromPath(path ?: "")) {
                if (isSuccess())
                    // The caller's flag is passed through unchanged alongside the page.
                    liveDisclaimer.value = data!! to flag
            }
            loading.value = false
        }
    }

    fun getSavingsWt() {
        viewModelScope.launch {
            loading.value = true
            with(wtRepo.getWT("GOALS")) {
                // A failed request or an empty list sends no walkthrough event, so the observer
                // sees nothing.
                if (isSuccess()) data?.let { if (it.isNotEmpty()) walkThrough.value = it }
            }
            loading.value = false
        }
    }

    fun initAbTest() {
        viewModelScope.launch {
            // A new ABTestSession is created on each call, and its switch type is emitted once.
            liveABTest.value = ABTestSession().investmentSwitch()
        }
    }
}
