/*
 * Drives a goal detail screen. Each user action asks DetailGoalLogic, built from the goal id, for
 * an Rx stream, subscribes to it and sends the result to the attached IView. Every callback goes
 * through the nullable view, so results do nothing until subscribe attaches a view and after
 * unsubscribe clears it. Every subscription is kept in disposables so that unsubscribe can dispose
 * them together. Most streams that return a goal end in populateLambda, which picks the layout
 * from the goal status.
 */
package it.hype.app.mvp.goal.implementations.detailGoal

import io.reactivex.disposables.Disposable
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.exceptions.GoalZeroCompletedException
import it.hype.core.model.vo.goal.EnumGoalStatus
import it.hype.core.model.vo.goal.Goal
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices

@Deprecated("Sostituito con la nuova sezione Risparmi")
class  DetailGoalPresenter(goalId: Long) : IPresenter {

    /**
     * Holds every subscription made by the action methods; unsubscribe disposes each entry, and
     * the safe call skips nulls.
     */
    private val disposables = mutableListOf<Disposable?>()
    private var view: IView? = null
    private val logic: DetailGoalLogic = DetailGoalLogic(goalId)

    override fun subscribe(v: IView) {
        this.view = v
    }

    /**
     * The view is cleared before disposing, so any callback that still fires reaches a null view
     * and has no effect.
     */
    override fun unsubscribe() {
        this.view = null
        disposables.forEach { it?.dispose() }
    }

    override fun checkSheetDialog() {
        disposables.add(
            logic.gimmeTheGoal().subscribe(
                { this.view?.showBottomSheetDialog(it) },
                { it.printStackTrace() })
        )
    }

    override fun deleteGoal() {
        // Loading is shown here and hidden on both paths; on success it is hidden after
        // onSuccessDelete.
        this.view?.loading(true)
        disposables.add(
            logic.deleteGoal().subscribe(
                { this.view?.onSuccessDelete(); this.view?.loading(false) },
                { this.view?.loading(false); this.view?.showGenericError() })
        )
    }

    override fun getIfCompleted() {
        disposables.add(
                logic.getIfCompleted().subscribe(
                        { this.view?.showMovementByGoal(it) },
                        { it.printStackTrace() })
        )
    }

    /**
     * A true result only calls setChecked, while false calls setUpdateAndChecked.
     */
    override fun goalCheckBoxAction() {
        disposables.add(
            logic.checkIfCompleted().subscribe(
                { if (it) this.view?.setChecked() else this.view?.setUpdateAndChecked() },
                { it.printStackTrace() })
        )
    }

    override fun moveRestToSpend() {
        disposables.add(
                logic.moveRestToSpend().subscribe(
                        { populateLambda(it) },
                        { it.printStackTrace(); this.view?.showGenericError() })
        )
    }

    override fun pausedSwitchedAction(isChecked: Boolean) {
        disposables.add(
                logic.pausedSwitchedAction(isChecked).subscribe(
                        { populateLambda(it) },
                        printStackTrace)
        )
    }

    override fun populateLayout() {
        this.view?.loading(true)
        disposables.add(
            logic.gimmeTheGoal().subscribe(
                { populateLambda(it) },
                printStackTrace)
        )
    }

    override fun updateBalance() {
        disposables.add(
                FinancialSituationServices.updateBalanceAndStore()
                        .subscribe(
                                { },
                                { it.printStackTrace() })
        )
    }

    override fun updateCategory(category: Category?) {
        this.view?.loading(true)
        disposables.add(
            logic.updateCategory(category).subscribe(
                { populateLambda(it) },
                { it.printStackTrace(); this.view?.showGenericError(); this.view?.loading(false) })
        )
    }

    override fun updateStatus() {
        disposables.add(
            logic.updateStatus().subscribe(
                { populateLambda(it) },
                {
                    it.printStackTrace()
                    // Only the zero-completed case reaches the view; other errors are only
                    // printed, and loading is left as it is.
                    if(it is GoalZeroCompletedException)  this.view?.impossibleToUpdateGoalWithZero()
                })
        )
    }

    override fun updateView() {
        this.view?.loading(true)
        disposables.add(
                logic.getGoalModified().subscribe(
                        { populateLambda(it) },
                        printStackTrace
                )
        )
    }

    //<editor-fold desc="Declare Lambdas">

    private val populateLambda: ((Goal?) -> Unit)  = { goal ->
        this.view?.loading(false)
        this.view?.apply{
            // Only COMPLETED leaves this false. A null goal or an unmatched status also keeps it
            // false but draws no status layout. For example, a PAUSED goal calls pausedGoalLayout
            // and then setGenericPopulate(goal, true).
            var isNotComplete = false
            when {
                (goal?.status == EnumGoalStatus.ARCHIVED.value) -> { this.archivedGoalLayout(); isNotComplete = true }
                (goal?.status == EnumGoalStatus.PAUSED.value) -> { this.pausedGoalLayout(); isNotComplete = true }
                (goal?.status == EnumGoalStatus.EXPIRED.value) -> { this.expiredGoalLayout(goal); isNotComplete = true }
                (goal?.status == EnumGoalStatus.COMPLETED.value) -> this.completedGoalLayout(goal)
                (goal?.status == EnumGoalStatus.ON_GOING.value) -> { this.onGoingGoalLayout(goal); isNotComplete = true }
                else -> {}
            }
            this.setGenericPopulate(goal, isNotComplete)
        }
    }

    /**
     * Shared error handler used by pausedSwitchedAction, populateLayout and updateView; it hides
     * the loading indicator before printing, so an error never leaves loading visible.
     */
    private val printStackTrace: (Throwable) -> Unit = {
        this.view?.loading(false)
        it.printStackTrace()
    }
    //</editor-fold>
}
