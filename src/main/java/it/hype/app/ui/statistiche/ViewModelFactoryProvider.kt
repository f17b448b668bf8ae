/*
 * Chooses the ViewModelProvider.Factory: the owner's default factory if the owner supplies one,
 * otherwise the fragment's own default factory.
 */
package it.hype.app.ui.statistiche

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelFactoryProvider(
	private val fragment: Fragment,
	private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
		// Reading owner.value resolves the Lazy owner on the first call.
		return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
