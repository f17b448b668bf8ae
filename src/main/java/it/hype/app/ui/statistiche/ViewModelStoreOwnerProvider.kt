/*
 * Wraps a producer lambda as a Function0, calling it anew on every invoke.
 */
package it.hype.app.ui.statistiche

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
	Function0<ViewModelStoreOwner> {

	override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
