/*
 * Kotlin DSL for adding the genericinfo models to an Epoxy ModelCollector, such as the controller
 * in InfoContentController. Each helper creates the matching underscore-suffixed model and runs
 * the caller's builder block on it. Only after that does it add the model, so the id and
 * attributes are set before the collector receives it. Because the functions are inline, the
 * builder lambdas are inlined at the call site.
 */
package it.hype.app.util.genericinfo

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.infoContentTitle(modelInitializer: InfoContentTitleBuilder.() -> Unit) {
    InfoContentTitle_().apply { modelInitializer() }.also(::add)
}

inline fun ModelCollector.infoRowItem(modelInitializer: InfoRowItemBuilder.() -> Unit) {
    InfoRowItem_().apply { modelInitializer() }.also(::add)
}

/**
 * The description { } block in InfoContentController resolves here. Inside that block,
 * description(...) is the builder's setter for the model's description attribute.
 */
inline fun ModelCollector.description(modelInitializer: DescriptionModelBuilder.() -> Unit) {
    DescriptionModel_().apply { modelInitializer() }.also(::add)
}

inline fun ModelCollector.emptyState(modelInitializer: EmptyStateModelBuilder.() -> Unit) {
    EmptyStateModel_().apply { modelInitializer() }.also(::add)
}

inline fun ModelCollector.linkDescription(modelInitializer: LinkDescriptionModelBuilder.() -> Unit) {
    LinkDescriptionModel_().apply { modelInitializer() }.also(::add)
}

inline fun ModelCollector.linkDescriptionSmall(modelInitializer: LinkDescriptionSmallModelBuilder.() -> Unit) {
    LinkDescriptionSmallModel_().apply { modelInitializer() }.also(::add)
}

inline fun ModelCollector.descriptionSmall(modelInitializer: DescriptionSmallModelBuilder.() -> Unit) {
    DescriptionSmallModel_().apply { modelInitializer() }.also(::add)
}
