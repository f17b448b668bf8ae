/*
 * Callback that forwards each invocation to the fragment's card navigation.
 */
package it.hype.app.ui.dashboard

private class CardNavigation(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToCardFragment()
}
