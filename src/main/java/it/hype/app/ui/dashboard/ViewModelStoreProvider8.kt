/*
 * Returns the lazily resolved owner's ViewModelStore. The first access runs the Lazy's
 * initializer.
 */
package it.hype.app.ui.dashboard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider8(private val lazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke() = lazy.value.viewModelStore
}
