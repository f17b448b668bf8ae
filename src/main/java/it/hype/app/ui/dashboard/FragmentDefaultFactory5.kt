/*
 * Chooses the ViewModelProvider.Factory from the lazily resolved store owner's default factory. If
 * there is none, it falls back to the captured fragment's default factory.
 */
package it.hype.app.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentDefaultFactory5(private val fragment: Fragment, private val lazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {

    /**
     * Reading lazy.value resolves the owner here. An owner lacking
     * HasDefaultViewModelProviderFactory yields the fragment's factory.
     */
    override fun invoke() =
        ((lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory)
}
