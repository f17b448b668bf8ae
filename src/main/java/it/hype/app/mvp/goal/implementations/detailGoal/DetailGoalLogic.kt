/*
 * Loads one goal by id and keeps the loaded instance in goalCopy; every update method edits that
 * cached copy inside the updateGoalAsObservable lambda and returns it. gimmeTheGoal must have
 * emitted before any update is called. Deletion calls HypeDataManager directly on the io scheduler
 * and delivers results on the Android main thread.
 */
package it.hype.app.mvp.goal.implementations.detailGoal

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.goal.util.gimmeTheGoalAsObservable
import it.hype.app.mvp.goal.util.updateGoalAsObservable
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.exceptions.GoalZeroCompletedException
import it.hype.core.model.vo.goal.EnumGoalStatus
import it.hype.core.model.vo.goal.Goal
import it.hype.core.oldcore.data.core.HypeDataManager
import java.math.BigDecimal
import java.util.Date

@Deprecated("Sostituito con la nuova sezione Risparmi")
class DetailGoalLogic(private val goalId: Long) : ILogic {

    /**
     * Set only when gimmeTheGoal emits. Until then it is null, and the update lambdas throw
     * NullPointerException through their !! dereferences.
     */
    private var goalCopy: Goal? = null

    override fun gimmeTheGoal(): Observable<Goal> = gimmeTheGoalAsObservable(goalId) {
        goalCopy = it
        it
    }

    override fun pausedSwitchedAction(isChecked: Boolean): Observable<Goal> =
        updateGoalAsObservable(goalId) {
            when {
                // Expiry is checked first, so a goal past its endDate becomes EXPIRED whatever the
                // switch state; isChecked is never read.
                goalCopy!!.endDate!! < Date().time -> goalCopy?.status = EnumGoalStatus.EXPIRED.value
                goalCopy?.status == EnumGoalStatus.ON_GOING.value -> goalCopy?.status = EnumGoalStatus.PAUSED.value
                goalCopy?.status == EnumGoalStatus.PAUSED.value -> goalCopy?.status = EnumGoalStatus.ON_GOING.value
                else -> throw Exception("Invalid Status")
            }
            goalCopy!!
        }


    override fun updateCategory(category: Category?): Observable<Goal> =
        updateGoalAsObservable(goalId) {
            goalCopy?.category = category
            goalCopy!!
        }

    override fun updateStatus(): Observable<Goal> {
        // A null currentAmount counts as zero, so zero savings give GoalZeroCompletedException.
        // With 50 saved, total and remaining become 50 and the percentage becomes 1.
        return if ((goalCopy?.currentAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
            updateGoalAsObservable(goalId) {
                goalCopy?.status = EnumGoalStatus.COMPLETED.value
                goalCopy?.totalAmount = goalCopy?.currentAmount
                goalCopy?.remainingAmount = goalCopy?.currentAmount
                goalCopy?.remainingPercentage = BigDecimal.ONE
                goalCopy!!
            }
        } else  Observable.error(GoalZeroCompletedException())

    }

    override fun deleteGoal(): Completable {
        return Completable.defer {
            // Inside defer, the delete runs at subscription rather than when deleteGoal is called.
            // A non-null exception on the result becomes an error completion.
            HypeDataManager.delete("/goals/$goalId", Any::class.java).run {
                if (exception != null) {
                    exception?.printStackTrace()
                    Completable.error(exception)
                } else Completable.complete()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun moveRestToSpend(): Observable<Goal> {
        return updateGoalAsObservable(goalId) {
            // Clears the saved amount and progress but leaves totalAmount as it was.
            goalCopy?.currentAmount = BigDecimal.ZERO
            goalCopy?.remainingAmount = BigDecimal.ZERO
            goalCopy?.remainingPercentage = BigDecimal.ZERO
            goalCopy!!
        }
    }

    /**
     * Fetches again through gimmeTheGoal, which also refreshes goalCopy.
     */
    override fun checkIfCompleted(): Observable<Boolean> =
        gimmeTheGoal().map { it.status == EnumGoalStatus.COMPLETED.value }

    /**
     * Emits nothing when the goal is not COMPLETED.
     */
    override fun getIfCompleted(): Observable<Goal> =
        gimmeTheGoal().filter { it.status == EnumGoalStatus.COMPLETED.value }

    override fun getGoalModified(): Observable<Goal> = gimmeTheGoal()
}
