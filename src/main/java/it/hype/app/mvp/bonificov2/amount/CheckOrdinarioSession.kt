/*
 * Records an ordinary or instant transfer in the session and then moves the view to the summary.
 * Transfer data already cached on the presenter is reused; otherwise the deferred result is
 * awaited and cached. The fee title is then taken from the pricing list that matches isInstant.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.vo.paymentresource.FundTransfer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

suspend fun checkOrdinarioSession(
    presenter: BonificoAmountPresenter,
    ftDeferred: Deferred<FundTransfer?>,
    isInstant: Boolean,
    amount: Double,
    summary: String,
    countryAcc: String,
    bic: String,
    coroutineScope: CoroutineScope
) {
    // Cancelling here means the pending fetch is dropped, not awaited, when cached data exists.
    if (presenter.fundTransferData != null) ftDeferred.cancel()
    else presenter.fundTransferData = ftDeferred.await()

    // Fee title for the current user level, zero when no pricing matches
    val pricingList = if (isInstant) presenter.fundTransferData?.instant?.pricing else presenter.fundTransferData?.ordinary?.pricing
    // The first pricing whose userLevel equals the current user's prettyType gives the title.
    val pricingTitle = pricingList?.firstOrNull { pricing -> pricing.userLevel == AuthHelper.userLevel.prettyType }?.title ?: "0,00"

    SessionBonifico.checkOrdinary(
        amount,
        summary,
        isInstant,
        countryAcc,
        bic,
        pricingTitle
    )

    // Navigation waits until the session is filled and runs on the main dispatcher.
    coroutineScope.launch(presenter.dispMain) { presenter.view?.toRiepilogo() }
}
