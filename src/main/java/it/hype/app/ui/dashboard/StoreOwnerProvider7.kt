/*
 * Forwards each call to the wrapped store-owner producer and returns its result unchanged, without
 * caching.
 */
package it.hype.app.ui.dashboard

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider7(private val function: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke() = function()
}
