/*
 * Wraps an owner-producing function, calling it again on every invocation instead of caching its
 * result.
 */
package it.hype.app.ui.nuovostartcard

import androidx.lifecycle.ViewModelStoreOwner

class CardNuovoStartFragmentStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
