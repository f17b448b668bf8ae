/*
 * Callbacks the presenter drives: the loader toggle, then either the cashback result or the
 * failure.
 */
package it.hype.app.mvp.buyon.transaction

import it.hype.core.model.vo.buyon.transaction.CashBackAmount

interface ITransactionView {
    fun showLoader(isVisible: Boolean)

    fun showCashBack(response: CashBackAmount)

    fun showError(e: Throwable)
}
