/*
 * Hands out the host activity's default ViewModel factory, read at call time rather than at
 * construction.
 */
package it.hype.app.ui.statistiche

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provider per la ViewModelFactory dell'Activity.
 */
class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : (() -> ViewModelProvider.Factory) {
    /**
     * Throws if the fragment is detached when invoked.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
