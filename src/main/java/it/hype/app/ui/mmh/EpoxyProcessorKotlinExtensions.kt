/*
 * Creates a BankEpoxyRow_ model, runs the caller's setup on it, then adds it to the collector.
 */
package it.hype.app.ui.mmh

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.bankEpoxyRow(modelInitializer: BankEpoxyRowBuilder.() -> kotlin.Unit) {
    BankEpoxyRow_().apply {
        modelInitializer()
        add(this)
    }
}
