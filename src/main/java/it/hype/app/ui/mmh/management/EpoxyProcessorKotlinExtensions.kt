package it.hype.app.ui.mmh.management

import com.airbnb.epoxy.ModelCollector

// Builds a StatoVuotoItemRow_ model, configures it and adds it to the collector.
fun ModelCollector.statoVuotoItemRow(modelInitializer: StatoVuotoItemRowBuilder.() -> Unit) {
    // The initializer configures the model before it is added to the collector.
    add(
        StatoVuotoItemRow_().apply {
            modelInitializer()
        }
    )
}
