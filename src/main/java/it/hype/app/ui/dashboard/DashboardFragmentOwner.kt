/*
 * Returns the fragment it was built with, for callers that expect a Fragment supplier.
 */
package it.hype.app.ui.dashboard

import androidx.fragment.app.Fragment

private class DashboardFragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
