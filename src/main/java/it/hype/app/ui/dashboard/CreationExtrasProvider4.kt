/*
 * Supplies CreationExtras for a ViewModel. An explicit producer wins over the lazily resolved
 * owner's default extras.
 */
package it.hype.app.ui.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider4(private val function: Function0<CreationExtras?>?, private val lazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    /**
     * The chain falls through in order: the producer's non-null result, then the owner's defaults
     * if it implements HasDefaultViewModelProviderFactory, otherwise Empty.
     */
    override fun invoke() =
        function?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
