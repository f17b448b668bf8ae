/*
 * Resolves fund transfer data by reusing a cached copy or awaiting the pending request, builds a
 * price label for the user's level, then reports availability on the main dispatcher.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.responsebody.fundtransfer.CheckInstantAvailableResponseBody
import it.hype.core.model.vo.paymentresource.FundTransfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

internal suspend fun checkInstantTransferResponse(
    presenter: BonificoAmountPresenter,
    fundTransferDeferred: Deferred<FundTransfer?>,
    scope: CoroutineScope,
    body: CheckInstantAvailableResponseBody?,
) {
    if (presenter.fundTransferData != null) {
        // Cached data takes priority, so the pending request is cancelled.
        fundTransferDeferred.cancel()
    } else {
        presenter.fundTransferData = fundTransferDeferred.await()
    }
    // Instant transfer price for the current user's level
    val operationStr =
        "${presenter.fundTransferData?.instant?.pricing
            ?.firstOrNull { it.userLevel == AuthHelper.userLevel.prettyType }?.title} €"
    // With no matching pricing entry the label reads "null €".
    scope.launch(presenter.dispMain) { checkInstantTransferAvailable(presenter, body, operationStr) }
}
