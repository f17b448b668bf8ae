/*
 * Adds a MenuSelectorModel_ set up by the given block to the collector.
 */
package it.hype.app.ui.menus

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.menuSelector(modelInitializer: MenuSelectorModelBuilder.() -> Unit) {
    add(MenuSelectorModel_().also(modelInitializer))
}
