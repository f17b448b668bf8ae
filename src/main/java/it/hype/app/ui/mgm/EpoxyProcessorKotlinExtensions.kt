/*
 * Builder helpers for the friend-invite rows: each creates its generated model, runs the caller's
 * setup block, then adds it.
 */
package it.hype.app.ui.mgm

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.invited(modelInitializer: InvitedModelBuilder.() -> Unit) {
    add(InvitedModel_().apply { modelInitializer() })
}

public fun ModelCollector.showAll(modelInitializer: ShowAllModelBuilder.() -> Unit) {
    add(ShowAllModel_().apply { modelInitializer() })
}
