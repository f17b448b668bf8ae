/*
 * Creates or updates a savings goal through HypeDataManager under the goals path, and also
 * computes a daily saving amount and exposes the stored balance. Which request is sent depends on
 * goalCopy: it stays null for a new goal and is filled when gimmeTheGoal loads an existing one. So
 * gimmeTheGoal has to emit before addOrUpdateGoal subscribes if the result should be an update.
 * Network calls run on the io scheduler, and results are delivered on the Android main thread.
 */
package it.hype.app.mvp.goal.implementations.addGoal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.goal.util.gimmeTheGoalAsObservable
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.goal.EnumSaveOrUpdateStatus
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.GoalAddingBean
import it.hype.core.model.vo.goal.GoalBundle
import it.hype.core.model.vo.goal.GoalUpdatingBean
import it.hype.core.model.vo.goal.SaveOrUpdateBundle
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.DataStorage
import it.hype.core.oldcore.data.core.HypeDataManager
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

@Deprecated("Sostituito con la nuova sezione Risparmi")
class AddGoalLogic : ILogic {

    /**
     * Holds the goal loaded by gimmeTheGoal. A null value makes addOrUpdateGoal post a new goal,
     * and a non-null value makes it put an update.
     */
    private var goalCopy: Goal? = null

    companion object {
        private const val GOALS_REL_PATH = "/goals/"
    }

    private fun saveGoal(goalBundle: GoalBundle): Observable<SaveOrUpdateBundle> {
        return Observable
                .defer {
                    val goalAddingBean: GoalAddingBean = GoalAddingBean.get(goalBundle)
                    val result = HypeDataManager.post(GOALS_REL_PATH, Bundle(goalAddingBean), Goal::class.java)
                    // A failed request reaches the subscriber as an error. On success, the payload
                    // is cast to Goal and tagged ADDED.
                    return@defer if (result.exception != null) {
                        result.exception?.printStackTrace()
                        Observable.error(result.exception)
                    } else {
                        Observable.just(SaveOrUpdateBundle(result.result as Goal, EnumSaveOrUpdateStatus.ADDED))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    private fun updateGoal(goalBundle: GoalBundle): Observable<SaveOrUpdateBundle> {
        return Observable
                .defer {
                    val goalUpdatingBean: GoalUpdatingBean = GoalUpdatingBean.get(goalCopy!!, goalBundle)
                    // The goal id is appended to the base path, so an id of 42 is sent to
                    // "/goals/42".
                    val result = HypeDataManager.put(GOALS_REL_PATH + goalUpdatingBean.id, Bundle(goalUpdatingBean), Goal::class.java)
                    return@defer if (result.exception != null) {
                        result.exception?.printStackTrace()
                        Observable.error(result.exception)
                    } else {
                        Observable.just(SaveOrUpdateBundle(result.result as Goal, EnumSaveOrUpdateStatus.UPDATED))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun addOrUpdateGoal(goalBundle: GoalBundle): Observable<SaveOrUpdateBundle> {
        return Observable.defer {
            // Because of defer, goalCopy is checked at subscription time, not when this method is
            // called.
            return@defer (if (goalCopy == null)
                saveGoal(goalBundle)
            else
                updateGoal(goalBundle))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun calculateTotDay(totalCurrencyText: String, currentAmount: BigDecimal, endDate: Long): Observable<BigDecimal> {
        return Observable
                .defer {
                    // The amount still missing is spread over the remaining days and floored to
                    // cents. For example, a target of "1000" with 400 saved and 30 days left gives
                    // 20.00, and 100 over 3 days gives 33.33. Non-numeric text throws inside defer
                    // and reaches the subscriber as an error.
                    val totDay: BigDecimal =
                            BigDecimal(totalCurrencyText)
                                    .subtract(currentAmount)
                                    .divide(
                                            BigDecimal.valueOf(ModelUtil.dayDiff(Calendar.getInstance().timeInMillis, endDate)),
                                            2,
                                            RoundingMode.FLOOR
                                    )

                    return@defer Observable.just(totDay)
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (it.signum() < 0) BigDecimal.ZERO else it }
    }

    override fun getUserBalance(): Observable<Balance> {
        // just() reads the balance right away, when this method is called, not at subscription.
        return Observable.just(DataStorage.getBalance())
    }

    override fun gimmeTheGoal(goalId: Long?): Observable<Goal> {
        return gimmeTheGoalAsObservable(goalId) {
            // The loaded goal is stored as goalCopy and emitted unchanged, which switches later
            // saves to updates.
            return@gimmeTheGoalAsObservable this.also { goalCopy = it }
        }
    }

}
