/*
 * Resolves creation extras for a lazily obtained ViewModelStoreOwner, falling back through three
 * sources in a fixed order.
 */
package it.hype.app.ui.utilityBills

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The order is a non-null producer result, then the owner's default extras if it has a
        // default factory, else CreationExtras.Empty; ownerLazy is read only when the producer
        // yields nothing.
        return extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
