/*
 * Holds a view and loads the credit boost status through the logic class. It then opens one screen
 * based on the status and, for complete or locked requests, on the stored action. Call
 * initInstance first to set action, id and amount, and subscribe before the check so results reach
 * a view. unsubscribe drops the view and cancels pending requests.
 */
package it.hype.app.mvp.creditboost.v2.basecreditboost

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import it.hype.core.model.vo.creditboost.CBStatusBeanV2
import it.hype.core.model.vo.creditboost.EnumCBStatusV2
import java.math.BigDecimal
import timber.log.Timber

class BaseCreditBoostPresenter {

    private var view: BaseCreditBoostView? = null
    private val logic: BaseCreditBoostLogic = BaseCreditBoostLogic()
    private val disposable: CompositeDisposable = CompositeDisposable()

    private val mBundle: Bundle by lazy { Bundle() }
    private var action: String? = null
    private var id: String? = null
    private var initialAmount: String? = null

    fun initInstance(action: String?, initAmount: String?, bundle: Bundle?) {
        // Values in a non-null bundle replace the passed action and amount; id keeps its
        // earlier value when its key is absent.
        if(bundle != null){
            this.action = bundle.getString("action_k") ?: action
            if(bundle.containsKey("id_k"))
                this.id = bundle.getString("id_k")
            // The amount falls back from the bundle value to the argument and then to the previous
            // value. For example, if the key is missing and initAmount is null, the old amount is
            // kept.
            this.initialAmount = bundle.getString("init_amount_k") ?: initAmount ?: this.initialAmount
        } else {
            this.action = action
            this.id = mBundle.getString("id_k")
            this.initialAmount = initAmount ?: mBundle.getString("init_amount_k")
        }
    }


    fun subscribe(view: BaseCreditBoostView){
        this.view = view
    }


    fun unsubscribe(){
        this.view = null
        // clear disposes pending status requests but leaves the container usable, so later checks
        // still work after a new subscribe.
        this.disposable.clear()
    }

    fun checkCreditBoostStatus() {
        disposable.add(logic.getStatus()
            .subscribe({ res ->

                val resultObj = res.result
                Timber.d("Status: %s", resultObj.toString())

                // A status outside the five listed values reaches else, and no view method is
                // called.
                when (EnumCBStatusV2(resultObj?.status)) {
                    EnumCBStatusV2.COMPLETE, EnumCBStatusV2.LOCKED -> {
                        onLockedOrAccepted(resultObj)
                    }

                    EnumCBStatusV2.PENDING -> view?.showPendingView()
                    // If the walkthrough is null, nothing is shown for a new request.
                    EnumCBStatusV2.NEW -> resultObj?.walkthrough?.also { view?.openWT(it) }
                    EnumCBStatusV2.REJECTED -> view?.showRequesteRejected(
                        resultObj?.disclaimerPage
                    )
                    else -> {}
                }

            }) { throwable ->
                throwable.printStackTrace()
                view?.showError()
            }
        )
    }

    private fun onLockedOrAccepted(v: CBStatusBeanV2?) {
        when(action) {
            "unpaid_load_action" -> view?.showUnpaidInstalmentFragment()
            "position_keeping_action" -> view?.showFundingView()
            else -> {
                // A missing counter counts as zero. For example, a counter of 2 opens the
                // unpaid-instalment alert instead of the simulator.
                if ((v?.everGreen?.unpaidInstalmentCounter ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                    view?.showAlertUmpaidInstalmentFragment()
                } else {
                    // isFirst is true when the loans list is empty or missing.
                    view?.showSimulator(action, id, initialAmount, v?.loans?.isEmpty() ?: true, v?.everGreen?.avail)
                }
            }
        }
    }
}
