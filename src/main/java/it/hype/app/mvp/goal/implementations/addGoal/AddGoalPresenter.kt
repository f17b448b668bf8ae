/*
 * Connects the add-goal screen to its goal logic. Each request subscribes to an Observable from
 * AddGoalLogic, InfoGoalBuffer or FinancialSituationServices, and the subscription turns each
 * result or error into a view callback. The view is attached by subscribe and cleared by
 * unsubscribe, so results arriving in between reach it and later ones are dropped through safe
 * calls. Every subscription is kept in one list, and unsubscribe disposes all of it, so the screen
 * must call unsubscribe when it goes away.
 */
package it.hype.app.mvp.goal.implementations.addGoal

import android.os.Bundle
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import it.hype.app.mvp.goal.util.InfoGoalBuffer
import it.hype.core.model.vo.goal.EnumSaveOrUpdateStatus
import it.hype.core.model.vo.goal.GoalBundle
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import java.math.BigDecimal
import java.util.ArrayList


/**
 * Presenter
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
class AddGoalPresenter : IPresenter {

    /**
     * Null before subscribe and after unsubscribe, which is why every callback uses a safe call.
     */
    private var view: IView? = null
    private val logic: AddGoalLogic = AddGoalLogic()
    /**
     * Collects every subscription this presenter opens so unsubscribe can dispose them together.
     */
    private val disposables: MutableList<Disposable> = ArrayList()

    override fun subscribe(v: IView) {
        this.view = v
    }

    override fun addOrUpdateGoal(goalBundle: GoalBundle) {
        // Paired with loading(false) in both the success and the error consumer, so the progress
        // state is always cleared.
        view?.loading(true)
        disposables += logic.addOrUpdateGoal(goalBundle)
                .subscribe(Consumer {
                    // Only ADDED and UPDATED trigger a view callback; any other status just ends
                    // the loading state.
                    when (it.status){
                        EnumSaveOrUpdateStatus.ADDED -> view?.addSuccessful()
                        EnumSaveOrUpdateStatus.UPDATED -> view?.updateSuccessful()
                    }
                    view?.loading(false)
                }, Consumer { e ->
                    view?.errorInSaveOrUpdate(e)
                    view?.loading(false)
                })
    }

    override fun calculateTotDay(totalCurrencyText: String, currentAmount: BigDecimal, endDate: Long) {
        disposables += logic.calculateTotDay(totalCurrencyText, currentAmount, endDate)
                .subscribe(Consumer {
                    view?.showToDayText(it)
                }, Consumer { e ->
                    e.printStackTrace()
                    view?.errorToDayText()
                })
    }

    /**
     * Amounts pushed into the shared buffer by AmountSetAsideFragment reach the view through this
     * subscription.
     */
    override fun listenAmountPush() {
        disposables += InfoGoalBuffer.getInstance().observable
                .subscribe(Consumer {
                    view?.manageAmountPushed(it)
                }, Consumer { it.printStackTrace() })
    }

    override fun restoreInstanceState(goalId: Long?, savedInstanceState: Bundle?)  {
        disposables += logic.gimmeTheGoal(goalId)
                .subscribe(Consumer {
                    view?.restoreOperation(it, savedInstanceState)
                }, Consumer {
                    it.printStackTrace()
                    // A goal opened for editing that could not be loaded is reported; a new goal
                    // (no id) has none to load.
                    if (goalId != null) view?.errorInSaveOrUpdate(it)
                })
    }

    override fun unsubscribe() {
        this.view = null
        // Runs after the view is cleared, so work finishing during disposal has no view to call.
        disposables.forEach { it?.dispose() }
    }


    override fun updateBalance() {
        // The refreshed balance is not used here; only errors are logged.
        disposables += FinancialSituationServices.updateBalanceAndStore()
                .subscribe(Consumer{

                }, Consumer {
                    it.printStackTrace()
                })
    }

    /**
     * The caller's diffAccounted is passed through unchanged alongside the balance logic returns.
     */
    override fun calculateCanPay(diffAccounted: BigDecimal) {
        disposables += logic.userBalance
                .subscribe(Consumer {balance ->
                    view?.showCanPay(diffAccounted, balance)
                }, Consumer {
                    it.printStackTrace()
                })
    }


}
