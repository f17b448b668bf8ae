/*
 * Lets Epoxy building code add a configured selector row by calling selector { }.
 */
package it.hype.app.mvp.bonificov2.selector

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.selector(modelInitializer: SelectorModelBuilder.() -> Unit) {
    add(SelectorModel_().apply(modelInitializer))
}
