/*
 * Returns the host activity's default ViewModel factory, so the fragment gets ViewModels built the
 * way the activity builds them. The fragment must be attached.
 */
package it.hype.app.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class DashboardActivityFactory6(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
