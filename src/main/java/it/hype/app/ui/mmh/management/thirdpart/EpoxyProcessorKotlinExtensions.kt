/*
 * Lets a controller build a CardItemRow_ inline through a builder lambda and add it.
 */
package it.hype.app.ui.mmh.management.thirdpart

import com.airbnb.epoxy.ModelCollector

@Suppress("UNCHECKED_CAST", "UNUSED_EXPRESSION", "UNUSED_VARIABLE", "DEPRECATION")
public inline fun ModelCollector.cardItemRow(modelInitializer: CardItemRowBuilder.() -> Unit) {
    add(CardItemRow_().apply(modelInitializer))
}
