/*
 * Callback that forwards each invocation to the fragment's recharge card navigation.
 */
package it.hype.app.ui.dashboard

private class RechargeCardNavigationAlt(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToRechargeCard()
}
