/*
 * Presenter contract that mirrors ILogic's loaders, with subscribe and unsubscribe attaching and
 * detaching an IView.
 */
package it.hype.app.mvp.insurance

import it.hype.core.model.vo.insurance.InsurancePlanType

interface IPresenter {

    fun loadInfoInsurancePlan(plan: InsurancePlanType)

    fun loadInfoSmartphone(insuranceId: String)

    fun loadInfoAuto(insuranceId: String)

    fun subscribe(view: IView)

    fun unsubscribe()
}
