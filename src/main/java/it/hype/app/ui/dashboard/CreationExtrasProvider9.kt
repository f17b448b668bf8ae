/*
 * Supplies CreationExtras for a ViewModel. An explicit producer wins over the lazily resolved
 * owner's default extras.
 */
package it.hype.app.ui.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider9(private val function: Function0<CreationExtras?>?, private val lazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {

    /**
     * The owner is only resolved when the producer is null or returns null; an owner without
     * default extras leads to Empty.
     */
    override fun invoke() =
        function?.invoke()
            ?: (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
