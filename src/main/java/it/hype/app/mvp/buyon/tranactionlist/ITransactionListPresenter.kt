/*
 * Contract for attaching a view and loading transaction pages for it.
 */
package it.hype.app.mvp.buyon.tranactionlist

interface ITransactionListPresenter {

  fun subscribe(view: ITransactionListView)
  fun unsubscribe()
  fun getTransactionList(index: String)

}
