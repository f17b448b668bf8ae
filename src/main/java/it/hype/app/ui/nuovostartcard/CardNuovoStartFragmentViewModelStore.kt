/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on first call.
 */
package it.hype.app.ui.nuovostartcard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CardNuovoStartFragmentViewModelStore(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
