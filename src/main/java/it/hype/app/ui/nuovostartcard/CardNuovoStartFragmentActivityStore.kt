/*
 * Returns the host activity's ViewModelStore, scoping ViewModels to the activity; it throws if the
 * fragment is detached.
 */
package it.hype.app.ui.nuovostartcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CardNuovoStartFragmentActivityStore(
    private val fragment: Fragment
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
