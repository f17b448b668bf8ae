/*
 * Connects the goal movements view to MovementByGoalLogic for the goal id fixed at construction.
 * Each request starts a new stream and keeps its Disposable in a list. Results reach the view only
 * while one is attached.
 */
package it.hype.app.mvp.goal.implementations.movementByGoal

import io.reactivex.disposables.Disposable

@Deprecated("Sostituito con la nuova sezione Risparmi")
class MovementByGoalPresenter(private val goalId: Long?) : IPresenter {
    private var view: IView? = null
    private val logic: MovementByGoalLogic = MovementByGoalLogic()
    private val disposables: MutableList<Disposable> = mutableListOf()

    override fun subscribe(v: IView) {
        view = v
    }

    override fun getMovementList() {
        disposables.add(logic.getMovementList().subscribe({ movement ->
            view?.movementOnNext(movement)
        },
                { e ->
                    e.printStackTrace()
                    view?.movementOnError()
                },
                {
                    view?.movementOnCompleted()
                }
        ))
    }

    override fun getTitle() {
        disposables.add(logic.gimmeTheGoal(goalId).subscribe({ goal ->
            view?.setTitle(goal?.title!!)
        }, { t -> t.printStackTrace() }))
    }

    override fun setProgressBar() {
        disposables.add(logic.gimmeTheGoal(goalId).subscribe({ goal ->
            view?.setProgressBar(goal?.remainingAmount, goal?.totalAmount)
        }, { t -> t.printStackTrace() }))
    }

    override fun unsubscribe() {
        view = null
        // The view is cleared first, so a callback that arrives late finds no view to update.
        for (disposable in disposables) {
            disposable.dispose()
        }
    }
}
