/*
 * Builder-style helpers for an Epoxy ModelCollector: each one makes a new generated model, applies
 * the caller's initializer to it, then adds it.
 */
package it.hype.app.mvp.bonificov2.contacts

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.contact(modelInitializer: ContactModelBuilder.() -> Unit) {
    add(ContactModel_().apply(modelInitializer))
}

fun ModelCollector.emptyPlaceHolder(modelInitializer: EmptyPlaceHolderBuilder.() -> Unit) {
    add(EmptyPlaceHolder_().apply(modelInitializer))
}

fun ModelCollector.section(modelInitializer: SectionModelBuilder.() -> Unit) {
    add(SectionModel_().apply(modelInitializer))
}
