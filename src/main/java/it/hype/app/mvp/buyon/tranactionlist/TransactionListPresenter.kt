/*
 * Connects the list view to the logic. subscribe stores the view, getTransactionList subscribes to
 * a page request and forwards either the list or the error to that view, and unsubscribe detaches
 * the view and disposes all requests.
 */
package it.hype.app.mvp.buyon.tranactionlist

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TransactionListPresenter : ITransactionListPresenter {

  val logic : ITransactionListLogic by lazy { TransactionListLogic() }

  /**
   * Holds only the most recent request.
   */
  private var subscription: Disposable? = null

  private val subscriptions = CompositeDisposable()

  private var view: ITransactionListView? = null

  override fun subscribe(view: ITransactionListView) {
    this.view = view
  }

  override fun unsubscribe() {
    this.view = null
    subscription?.dispose()
    subscriptions.clear()
  }

  override fun getTransactionList(index: String) {
    // Each call's subscription is kept, so unsubscribe disposes every pending request.
    subscription = logic.getTransactionList(index).subscribe({
      // After unsubscribe the view is null, so late results are dropped.
      view?.loadTransactionData(it)
    },{
      view?.showError(it)
    })
    subscription?.let { subscriptions.add(it) }

  }



}
