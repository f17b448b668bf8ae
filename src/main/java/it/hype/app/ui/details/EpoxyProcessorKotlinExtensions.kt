/*
 * Adds builder-style helpers to Epoxy's ModelCollector. Each one creates a new model instance,
 * lets the caller configure it through the matching builder interface, and then adds it to the
 * collector.
 */
package it.hype.app.ui.details

@kotlin.Suppress("RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST")
public fun com.airbnb.epoxy.ModelCollector.actionItemRow(modelInitializer:
    ActionItemRowBuilder.() -> Unit) {
  // The initializer runs inside apply before add, so the collector only receives the model once
  // the caller's settings are in place. A new instance is made on every call.
  add(ActionItemRow_().apply {
    modelInitializer()
  })
}

@kotlin.Suppress("RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST")
public fun com.airbnb.epoxy.ModelCollector.centeredContainer(modelInitializer:
    CenteredContainerBuilder.() -> Unit) {
  add(CenteredContainer_().apply {
    modelInitializer()
  })
}

@kotlin.Suppress("RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST")
public fun com.airbnb.epoxy.ModelCollector.detailItemRow(modelInitializer:
    DetailItemRowBuilder.() -> Unit) {
  add(DetailItemRow_().apply {
    modelInitializer()
  })
}

@kotlin.Suppress("RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST")
public fun com.airbnb.epoxy.ModelCollector.detailMoreInfoItemRow(modelInitializer:
    DetailMoreInfoItemRowBuilder.() -> Unit) {
  add(DetailMoreInfoItemRow_().apply {
    modelInitializer()
  })
}
