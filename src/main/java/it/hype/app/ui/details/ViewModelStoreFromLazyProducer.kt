/*
 * Returns the ViewModelStore of a lazily created owner; the first call creates the owner.
 */
package it.hype.app.ui.details

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyProducer(private val lazy: Lazy<ViewModelStoreOwner>) :() -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
