/*
 * Emits the movement detail into the given shared flow, suspending when the flow's buffer policy
 * makes emit wait.
 */
package it.hype.app.ui.details

import it.hype.evrovex.EvrovexMovementDetailSend
import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun getBodyEvrovexEmit(
    emitMovementDetail: MutableSharedFlow<EvrovexMovementDetailSend>,
    movementDetail: EvrovexMovementDetailSend
) = emitMovementDetail.emit(movementDetail)
