/*
 * Calls the wrapped function anew on each invoke, without caching its result.
 */
package it.hype.app.ui.details

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val function: () -> ViewModelStoreOwner) :() -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return function()
    }
}
