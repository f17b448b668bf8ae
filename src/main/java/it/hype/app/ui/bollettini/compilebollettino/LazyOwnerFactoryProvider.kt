/*
 * Picks the factory for view models kept in a lazily resolved owner's store. Invoking it forces
 * the Lazy, so the owner must be obtainable at that moment.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Uses the owner's default factory, falling back to the fragment's. */
@Suppress("WeakerAccess")
class LazyOwnerFactoryProvider(private val fragment:Fragment, private val owner:Lazy<ViewModelStoreOwner>):()->ViewModelProvider.Factory{
	final override fun invoke():ViewModelProvider.Factory{
        // An activity or fragment owner, for example, supplies its own default factory. A bare
        // ViewModelStoreOwner yields null, and the fragment's factory is used instead.
        return owner.value.let{ owner ->
        	if(owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
