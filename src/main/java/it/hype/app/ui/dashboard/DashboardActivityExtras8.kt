/*
 * Supplies CreationExtras for a ViewModel: the given function's result when it is non-null, else
 * the host activity's defaults.
 */
package it.hype.app.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class DashboardActivityExtras8(
    private val function: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws when the fragment is not attached.
     */
    override fun invoke() = function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
