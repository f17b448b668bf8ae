/*
 * Forwards the instant-availability answer to the view, treating a missing body or a missing flag
 * as unavailable.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.model.network.responsebody.fundtransfer.CheckInstantAvailableResponseBody

internal fun checkInstantTransferAvailable(
    presenter: BonificoAmountPresenter,
    body: CheckInstantAvailableResponseBody?,
    operationStr: String,
) {
    presenter.view?.isInstantTransferAvailable(body?.instantAvailable == true, operationStr)
}
