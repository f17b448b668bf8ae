/*
 * Supplies the total cashback amount as a stream that the presenter subscribes to.
 */
package it.hype.app.mvp.buyon.transaction

import io.reactivex.Observable
import it.hype.core.model.vo.buyon.transaction.CashBackAmount

interface ITransactionLogic {
    fun getTotalCashBackAmount(): Observable<CashBackAmount>
}
