/*
 * Adds a generated BankAccountRow_ model, configured by the caller's block.
 */
package it.hype.app.ui.mmh.secondsca

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.bankAccountRow(modelInitializer: BankAccountRowBuilder.() -> Unit) {
    add(BankAccountRow_().apply { modelInitializer() })
}
