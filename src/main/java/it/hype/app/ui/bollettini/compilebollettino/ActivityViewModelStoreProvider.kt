/*
 * Returns the host activity's view-model store, so models kept there outlive the fragment.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment:Fragment):()->ViewModelStore{
	final override fun invoke():ViewModelStore{
        // Fails when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
