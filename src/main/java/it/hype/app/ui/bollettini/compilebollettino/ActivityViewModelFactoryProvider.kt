/*
 * Hands out the host activity's default view-model factory rather than the fragment's own.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("WeakerAccess")
class ActivityViewModelFactoryProvider(private val fragment:Fragment):()->ViewModelProvider.Factory{
	final override fun invoke():ViewModelProvider.Factory{
        // Read on each call; this throws if the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
