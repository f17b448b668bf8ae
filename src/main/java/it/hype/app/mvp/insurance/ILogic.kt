/*
 * Contract for loading insurance details as Observables, either by plan type or, for smartphone
 * and auto, by an insurance id.
 */
package it.hype.app.mvp.insurance

import io.reactivex.Observable
import it.hype.core.model.vo.insurance.GenericInsuranceDetail
import it.hype.core.model.vo.insurance.InsurancePlanType

interface ILogic {

    fun loadInfoInsurancePlan(plan: InsurancePlanType): Observable<GenericInsuranceDetail>

    fun loadInfoSmartphone(insuranceId: String): Observable<GenericInsuranceDetail>

    fun loadInfoAuto(insuranceId: String): Observable<GenericInsuranceDetail>
}
