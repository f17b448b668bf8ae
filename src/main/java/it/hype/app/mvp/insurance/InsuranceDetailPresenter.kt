/*
 * Fetches insurance detail by id or by plan type and passes the result or error to the attached
 * view, clearing its loading state on either outcome.
 */
package it.hype.app.mvp.insurance

import io.reactivex.disposables.CompositeDisposable
import it.hype.core.model.vo.insurance.InsurancePlanType

class InsuranceDetailPresenter() {
    /**
     * Null before subscribe and after unsubscribe; the safe calls then turn callbacks into no-ops.
     */
    private var view : InsuranceDetailView? = null
    private val logic = InsuranceDetailLogic()
    private var subscriptions = CompositeDisposable()

    fun loadInfoAuto(insuranceId : String) {
        view?.loading(true)
        subscriptions.add(logic.loadInfoAuto(insuranceId).subscribe({
            view?.showInfo(it)
            view?.loading(false)
        }, {
            it.printStackTrace()
            view?.error(it)
            view?.loading(false)
        }))
    }

    fun loadInfoInsurancePlan(plan : InsurancePlanType) {
        view?.loading(true)
        subscriptions.add(logic.loadInfoInsurancePlan(plan).subscribe({
            view?.showInfo(it)
            view?.loading(false)
        }, {
            it.printStackTrace()
            view?.error(it)
            view?.loading(false)
        }))
    }

    fun subscribe(view: InsuranceDetailView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear() disposes pending loads but, unlike dispose(), leaves the container usable after
        // a later subscribe.
        subscriptions.clear()
    }
}
