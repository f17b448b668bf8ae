package it.hype.app.ui.statistiche

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// ============ VIEWMODEL HELPER CLASSES ============

/**
 * Provider per condividere il ViewModelStore con l'Activity (shared ViewModel).
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : (() -> ViewModelStore) {
    /**
     * Uses the activity's store, so ViewModels are shared and outlive the fragment. Throws if the
     * fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
