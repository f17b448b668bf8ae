/*
 * Passes the subsidized transfer types from the presenter's fund transfer data to the view, or
 * null if any link is missing.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope

internal class BonificoAmountPresenterGetTipologie(
    private val presenter: BonificoAmountPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.showTipologia(presenter.fundTransferData?.subsidized?.types)
    }
}
