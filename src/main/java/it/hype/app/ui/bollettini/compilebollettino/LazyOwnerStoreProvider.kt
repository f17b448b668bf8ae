/*
 * Returns the store of a lazily supplied owner, resolving the Lazy on the first call and reusing
 * that owner afterwards.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyOwnerStoreProvider(private val owner:Lazy<ViewModelStoreOwner>):()->ViewModelStore{
	override fun invoke():ViewModelStore{
        return owner.value.viewModelStore
    }
}
