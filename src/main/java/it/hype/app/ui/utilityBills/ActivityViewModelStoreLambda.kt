/*
 * Yields the fragment's host activity ViewModelStore, so ViewModels built through it are
 * activity-scoped; it fails while the fragment is detached.
 */
package it.hype.app.ui.utilityBills

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLambda(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
