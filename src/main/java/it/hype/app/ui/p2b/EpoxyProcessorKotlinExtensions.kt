/*
 * Applies the caller's block to a new ShopRow_ model and then adds that model to the collector.
 */
package it.hype.app.ui.p2b

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.shopRow(modelInitializer: ShopRowBuilder.() -> Unit): Unit {
  val builder = ShopRow_()
  builder.modelInitializer()
  this.add(builder)
}
