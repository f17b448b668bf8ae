/*
 * Wraps the goal endpoints of HypeDataManager as RxJava observables for loading one goal, loading
 * the full goals report and updating a goal. Each function defers the blocking request until
 * subscription, so every subscriber triggers its own request on the io scheduler. Results are
 * delivered on the Android main thread. A request that reports an exception prints its stack trace
 * and becomes an error event. Goal titles read from the server are unescaped before they are
 * emitted.
 */
package it.hype.app.mvp.goal.util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.GoalUpdatingBean
import it.hype.core.model.vo.goal.GoalsReport
import it.hype.core.model.vo.goal.unescapeGoalTitle
import it.hype.core.model.vo.goal.unescapeTitle
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

/**
 * The mapping callback runs on an io thread, after the title has been unescaped and before the
 * switch to the main thread. The default callback returns the goal unchanged.
 */
@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun gimmeTheGoalAsObservable(goalId: Long?, mappingCallback: Goal.() -> Goal = { this }): Observable<Goal> =
    Observable.defer<Goal> {
        HypeDataManager.get(
            GOALS_REL_PATH + goalId,
            Goal::class.java
        ) { false }.run {
            // The exception is checked first, so any result that comes with a failure is never
            // emitted.
            if (exception != null) {
                exception?.printStackTrace()
                Observable.error(exception)
            } else
                Observable.just(result?.apply { unescapeTitle() })
        }
    }.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map { mappingCallback(it) }
        .observeOn(AndroidSchedulers.mainThread())

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun loadGoalsAsObservable(forceRefresh: Boolean = false): Observable<GoalsReport> = Observable.defer<GoalsReport> {
    HypeDataManager.get(
        GOALS_REL_PATH,
        GoalsReport::class.java
    ) { !forceRefresh }.run {
        if (exception != null) {
            exception?.printStackTrace()
            Observable.error(exception)
        } else
            Observable.just(result?.apply {
                // All four status lists are unescaped in place before the report is emitted.
                archivedGoals.unescapeGoalTitle()
                completedGoals.unescapeGoalTitle()
                ongoingGoals.unescapeGoalTitle()
                pausedGoals.unescapeGoalTitle()
            })
    }
}.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun updateGoalAsObservable(goalId: Long?, prepareGoal: () -> Goal): Observable<Goal> = Observable.defer<Goal> {
    HypeDataManager.put(
        GOALS_REL_PATH + goalId,
        Bundle(GoalUpdatingBean.get(prepareGoal())),
        Goal::class.java
    ).run {
        if (exception != null) {
            exception?.printStackTrace()
            Observable.error(exception)
        } else
            Observable.just(result)
    }
}.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * The goal id is appended directly, so an id of 42 gives "/goals/42".
 */
private const val GOALS_REL_PATH = "/goals/"
