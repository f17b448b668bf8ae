/*
 * Adds a CashBackItem_ model, configured by the given builder block, to the collector.
 */
package it.hype.app.ui.cashback.selettore

import com.airbnb.epoxy.ModelCollector

@Suppress("RedundantSuppression")
inline fun ModelCollector.cashBackItem(modelInitializer: CashBackItemBuilder.() -> Unit) {
  add(CashBackItem_().apply(modelInitializer))
}
