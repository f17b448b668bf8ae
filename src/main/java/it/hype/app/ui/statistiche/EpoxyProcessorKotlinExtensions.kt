/*
 * Kotlin builder helpers for Epoxy: each function creates a fresh model, runs the caller's block
 * on it, then adds it to the collector.
 */
package it.hype.app.ui.statistiche

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.rowV2ItemRow(modelInitializer: RowV2ItemRowBuilder.() -> Unit) {
    add(RowV2ItemRow_().apply(modelInitializer))
}


public fun ModelCollector.titleItemRow(modelInitializer: TitleItemRowBuilder.() -> Unit) {
    add(TitleItemRow_().apply(modelInitializer))
}


public fun ModelCollector.vediTuttiItemRow(modelInitializer: VediTuttiItemRowBuilder.() -> Unit) {
    add(VediTuttiItemRow_().apply(modelInitializer))
}
