/*
 * Resolves creation extras through a lazily obtained view-model store owner. The owner is resolved
 * only when no producer is given, because a supplied producer's non-null result short-circuits the
 * chain.
 */
package it.hype.app.ui.bollettini.compilebollettino

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the producer's extras, else the owner's defaults, else empty extras. */
@Suppress("WeakerAccess")
class LazyOwnerCreationExtrasProvider(private val extrasProducer:(()->CreationExtras)?, private val owner:Lazy<ViewModelStoreOwner>):()->CreationExtras{
	final override fun invoke():CreationExtras{
        // An owner that does not implement HasDefaultViewModelProviderFactory contributes null,
        // which falls through to CreationExtras.Empty.
        return extrasProducer?.invoke() ?: owner.value.let{ owner ->
        	if(owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else null
        } ?: CreationExtras.Empty
    }
}
