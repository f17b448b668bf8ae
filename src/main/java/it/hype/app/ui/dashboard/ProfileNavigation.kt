/*
 * Callback that forwards each invocation to the fragment's profile navigation.
 */
package it.hype.app.ui.dashboard

private class ProfileNavigation(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToProfileFragment()
}
