/*
 * Groups active and expired subscriptions with the insurance types offered as buttons.
 */
package it.hype.core.model.vo.insurance

class InsuranceBundle(
        val actives: List<SubscribedInsurance>,
        val expiredList: List<SubscribedInsurance>,
        val types: List<InsuranceButtonInfo>
)
