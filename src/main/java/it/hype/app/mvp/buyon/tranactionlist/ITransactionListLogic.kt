/*
 * Contract for fetching one page of transactions from an offset as an Observable.
 */
package it.hype.app.mvp.buyon.tranactionlist

import io.reactivex.Observable
import it.hype.app.model.buyon.Transaction

interface ITransactionListLogic {

  fun getTransactionList(index: String) : Observable<ArrayList<Transaction>>

}
