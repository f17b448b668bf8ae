/*
 * Builder helpers for the movements screen: each one creates the generated model for its row type,
 * applies the caller's configuration block to it, and adds the result to the collector being
 * built.
 */
package it.hype.app.ui.movements

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.listAccountRow(modelInitializer: ListAccountRowBuilder.() -> Unit) {
    add(ListAccountRow_().apply { modelInitializer() })
}

public fun ModelCollector.rowItemRow(modelInitializer: RowItemRowBuilder.() -> Unit) {
    add(RowItemRow_().apply { modelInitializer() })
}

public fun ModelCollector.rowV2ItemRow(modelInitializer: RowV2ItemRowBuilder.() -> Unit) {
    add(RowV2ItemRow_().apply { modelInitializer() })
}

public fun ModelCollector.titleItemRow(modelInitializer: TitleItemRowBuilder.() -> Unit) {
    add(TitleItemRow_().apply { modelInitializer() })
}
