/*
 * Picks the ViewModelProvider.Factory for view models scoped to a lazily supplied owner. It uses
 * the owner's own default factory when the owner provides one and otherwise uses the fragment's
 * default factory. Each invoke forces ownerLazy, so it should only be called once the owner can be
 * resolved.
 */
package it.hype.app.ui.details

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Supplies the default view model factory of the lazily resolved owner,
 * falling back to the fragment's own default factory.
 */
class DetailFragmentDefaultFactory(
   private val fragment: Fragment,
   private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

   override fun invoke(): ViewModelProvider.Factory {
      // Reading value resolves the owner on the first call, and later calls reuse the same
      // instance.
      val owner: ViewModelStoreOwner = ownerLazy.value
      val factoryOwner: HasDefaultViewModelProviderFactory?
      if (owner is HasDefaultViewModelProviderFactory) {
         factoryOwner = owner
      } else {
         factoryOwner = null
      }

      var factory: ViewModelProvider.Factory?
      if (factoryOwner != null) {
         factory = factoryOwner.defaultViewModelProviderFactory
      } else {
         factory = null
      }

      // Covers two cases: an owner that does not implement HasDefaultViewModelProviderFactory, and
      // a null factory returned by one that does.
      if (factory == null) {
         factory = fragment.defaultViewModelProviderFactory
      }

      return factory
   }
}
