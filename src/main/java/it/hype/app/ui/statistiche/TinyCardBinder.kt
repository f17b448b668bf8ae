package it.hype.app.ui.statistiche

import it.hype.app.adapters.genericadapter.Injector
import it.hype.app.databinding.RemoteConfigTinyCardBinding
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.app.mvp.model.remoteconfig.bindFromRemote

import kotlin.Unit

/**
 * Collega una `TinyCard` alla vista dell'elemento della lista.
 */
internal val TinyCardBinder: (Any, Injector) -> Unit = { m, inj ->
	RemoteConfigTinyCardBinding.bind(inj.holder.itemView).bindFromRemote(m as TinyCard)
}
