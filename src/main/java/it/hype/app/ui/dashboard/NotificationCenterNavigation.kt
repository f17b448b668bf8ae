/*
 * Callback that forwards each invocation to the fragment's notification center navigation.
 */
package it.hype.app.ui.dashboard

private class NotificationCenterNavigation(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToNotificationCenter()
}
