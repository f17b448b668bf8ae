/*
 * Passes the instant transfer title from the presenter's fund transfer data to the view, or null
 * if any link is missing.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope

internal class BonificoAmountPresenterSubscribe (
    private val presenter: BonificoAmountPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.instantTile(presenter.fundTransferData?.instant?.title)
    }
}
