/*
 * Adds a builder-style call to an Epoxy ModelCollector for each of the four invited row models:
 * each creates a new model, runs the caller's block on it, and then adds it to the collector.
 */
package it.hype.app.ui.mgm.rewards.inviti

import com.airbnb.epoxy.ModelCollector

@JvmName(name = "invitedItemRow")
public inline fun ModelCollector.invitedItemRow(modelInitializer: InvitedItemRowBuilder.() -> Unit) {
  // apply runs the block before add, so the id and attributes must be set inside the block.
  add(InvitedItemRow_().apply(modelInitializer))
}

@JvmName(name = "invitedNewItemRow")
public inline fun ModelCollector.invitedNewItemRow(modelInitializer: InvitedNewItemRowBuilder.() -> Unit) {
  add(InvitedNewItemRow_().apply(modelInitializer))
}

@JvmName(name = "invitedTitleItemRow")
public inline fun ModelCollector.invitedTitleItemRow(modelInitializer: InvitedTitleItemRowBuilder.() -> Unit) {
  add(InvitedTitleItemRow_().apply(modelInitializer))
}

@JvmName(name = "monthTitleInvitedItemRow")
public inline fun ModelCollector.monthTitleInvitedItemRow(modelInitializer: MonthTitleInvitedItemRowBuilder.() -> Unit) {
  add(MonthTitleInvitedItemRow_().apply(modelInitializer))
}
