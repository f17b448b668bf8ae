/*
 * Callbacks that deliver a page of transactions, or a load failure, to the screen.
 */
package it.hype.app.mvp.buyon.tranactionlist

import it.hype.app.model.buyon.Transaction

interface ITransactionListView {


  fun loadTransactionData(transactionList: ArrayList<Transaction>)

  fun showError(error: Throwable)

}
