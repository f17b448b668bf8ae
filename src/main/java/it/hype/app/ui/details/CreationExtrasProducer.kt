/*
 * Resolves CreationExtras for a view model whose store owner is created lazily.
 */
package it.hype.app.ui.details

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val function: (() -> CreationExtras)?, private val lazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The caller's function wins, then the owner's defaults if it has a default factory, else
        // Empty; reading lazy.value creates the owner.
        return function?.invoke() ?:
        (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?:
        CreationExtras.Empty
    }
}
