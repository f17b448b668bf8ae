/*
 * Callback that forwards each invocation to the fragment's bank-account-coordinates navigation.
 */
package it.hype.app.ui.dashboard

private class BankAccountCoordinatesNavigation(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() = fragment.toBankAccountCoordinatesFragment()
}
