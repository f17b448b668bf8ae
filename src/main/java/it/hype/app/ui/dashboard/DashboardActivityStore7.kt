/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are scoped to the
 * activity, not the fragment.
 */
package it.hype.app.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class DashboardActivityStore7(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
