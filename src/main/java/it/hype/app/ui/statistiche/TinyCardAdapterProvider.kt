/*
 * Builds a list adapter for TinyCard items by pairing the remote_config_tiny_card layout with
 * TinyCardBinder; each invocation calls create again.
 */
package it.hype.app.ui.statistiche

import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.mvp.model.remoteconfig.TinyCard

internal object TinyCardAdapterProvider : Function0<GenericHypeAdapter<TinyCard>> {
	override fun invoke(): GenericHypeAdapter<TinyCard> = GenericHypeAdapter.create<TinyCard>()
		.register(R.layout.remote_config_tiny_card, TinyCard::class.java, TinyCardBinder)
}
