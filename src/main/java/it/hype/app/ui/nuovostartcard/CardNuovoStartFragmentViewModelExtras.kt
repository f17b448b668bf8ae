/*
 * Picks ViewModel creation extras: the producer's non-null result first, then the owner's default
 * extras if the owner provides defaults, else CreationExtras.Empty.
 */
package it.hype.app.ui.nuovostartcard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CardNuovoStartFragmentViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {

    /**
     * Reading ownerLazy.value here resolves the owner on first use.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
}
