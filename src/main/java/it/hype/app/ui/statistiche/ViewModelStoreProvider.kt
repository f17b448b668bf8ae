/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving the Lazy on the first invoke.
 */
package it.hype.app.ui.statistiche

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
	Function0<ViewModelStore> {

	override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
