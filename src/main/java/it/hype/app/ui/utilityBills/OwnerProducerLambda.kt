package it.hype.app.ui.utilityBills

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts an owner-producing function into a class that calls it anew on each invocation.
 */
class OwnerProducerLambda(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
