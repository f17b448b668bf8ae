/*
 * Handles each emitted movement detail by fetching the detail response from the view model's
 * repository for a fixed DetailUrlsType. It then hands the response to movementResponse with true.
 */
package it.hype.app.ui.details

import it.hype.evrovex.EvrovexMovementDetailSend
import it.hype.core.model.vo.detail.DetailUrlsType
import kotlinx.coroutines.flow.FlowCollector

internal class GetDataCollector(
    private val model: DettaglioMovimentoViewModel,
    private val type: DetailUrlsType,
) : FlowCollector<EvrovexMovementDetailSend> {
    override suspend fun emit(send: EvrovexMovementDetailSend) {
        val response = model.repo.getDetailEvrovex(type, send)
        model.movementResponse(response, true)
    }
}
