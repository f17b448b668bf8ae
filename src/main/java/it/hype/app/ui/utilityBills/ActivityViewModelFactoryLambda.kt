/*
 * Yields the default ViewModel factory of a fragment's host activity, failing through
 * requireActivity while the fragment is detached.
 */
package it.hype.app.ui.utilityBills

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryLambda(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
