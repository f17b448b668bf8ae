/*
 * Lets Epoxy model-building code add a configured CardItemRow_ model inline.
 */
package it.hype.app.ui.wallet.list

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.cardItemRow(modelInitializer: CardItemRowBuilder.() -> Unit) {
    add(CardItemRow_().apply(modelInitializer))
}
