/*
 * Returns the ViewModelStore of a lazily resolved owner, initializing that owner on the first
 * call.
 */
package it.hype.app.ui.utilityBills

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
