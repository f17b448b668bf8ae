/*
 * Each function lets model-building code add one row type through a typed builder lambda: it
 * creates the matching underscore-suffixed model, applies the caller's setup to it, then adds it
 * to the collector.
 */
package it.hype.app.ui.mgm.rewards.premi

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.listDataItemRow(modelInitializer: ListDataItemRowBuilder.() -> Unit) {
  add(ListDataItemRow_().apply { modelInitializer() })
}

inline fun ModelCollector.rewardsItemRow(modelInitializer: RewardsItemRowBuilder.() -> Unit) {
  add(RewardsItemRow_().apply { modelInitializer() })
}

inline fun ModelCollector.statoVuotoItemRow(modelInitializer: StatoVuotoItemRowBuilder.() -> Unit) {
  add(StatoVuotoItemRow_().apply { modelInitializer() })
}

inline fun ModelCollector.vediTuttiItemRow(modelInitializer: VediTuttiItemRowBuilder.() -> Unit) {
  add(VediTuttiItemRow_().apply { modelInitializer() })
}
