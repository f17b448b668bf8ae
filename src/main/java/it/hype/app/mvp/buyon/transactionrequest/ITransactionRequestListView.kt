/*
 * Callbacks the presenter uses to deliver a page of payments or an error.
 */
package it.hype.app.mvp.buyon.transactionrequest

import it.hype.core.model.vo.buyon.transaction.BuyonPayments

interface ITransactionRequestListView {

    fun loadTransactionRequestData(buyonArrayList : ArrayList<BuyonPayments>)

    fun showError(throwable: Throwable)

}
