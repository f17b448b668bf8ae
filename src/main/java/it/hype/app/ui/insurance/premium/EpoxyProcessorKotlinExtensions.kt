/*
 * Builds a SinglePremiumInsurance_ model, runs the caller's configuration block on it, then adds
 * it to this collector.
 */
package it.hype.app.ui.insurance.premium

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.singlePremiumInsurance(modelInitializer: SinglePremiumInsuranceBuilder.() -> Unit) {
    val model = SinglePremiumInsurance_()
    modelInitializer(model)

    this.add(model)
}
