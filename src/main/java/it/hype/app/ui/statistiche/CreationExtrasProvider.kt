/*
 * Supplies the CreationExtras for building a view model, preferring the given producer, then the
 * owner's default extras, then an empty set.
 */
package it.hype.app.ui.statistiche

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class CreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras)?,
	private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		// The owner Lazy is resolved only when extrasProducer is null.
		return extrasProducer?.invoke()
			?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
