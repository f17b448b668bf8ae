/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws
 * IllegalStateException if the fragment is not attached.
 */
package it.hype.app.ui.nuovostartcard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CardNuovoStartFragmentActivityProviderFactory(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
