/*
 * Handles success of the RiActivate call. The call carries no payload, so the handler only posts
 * ACTIVE to liveStatus for observers of the view model.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import it.hype.core.model.vo.bonifico.PeriodicStatus

internal class RiActivateSuccessHandler(
    private val model: RecurrentFundTransferDetailViewModel
) {
    suspend operator fun invoke(v: Void?) {
        model.liveStatus.postValue(PeriodicStatus.ACTIVE)
    }
}
