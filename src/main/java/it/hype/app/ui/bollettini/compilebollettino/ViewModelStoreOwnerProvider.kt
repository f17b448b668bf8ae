/*
 * Forwards to the given producer on every call, so the owner is never cached here.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer:()->ViewModelStoreOwner):()->ViewModelStoreOwner{
	override fun invoke():ViewModelStoreOwner{
        return ownerProducer()
    }
}
