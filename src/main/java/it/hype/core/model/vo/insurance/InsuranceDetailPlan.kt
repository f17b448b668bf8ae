/*
 * Plan detail that wraps planBean and an icon; the base gets fixed price and expiry constants, not
 * data from planBean.
 */
package it.hype.core.model.vo.insurance

import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean

data class InsuranceDetailPlan(
    override val title: String,
    val icon: Int,
    val planBean: PlanInsuranceBean
) : GenericInsuranceDetail(title, "", "0", 0L)
