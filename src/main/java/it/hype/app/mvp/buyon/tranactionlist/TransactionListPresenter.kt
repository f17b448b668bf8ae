package it.hype.app.mvp.buyon.tranactionlist

import io.reactivex.disposables.Disposable

class TransactionListPresenter : ITransactionListPresenter {

  val logic : ITransactionListLogic by lazy { TransactionListLogic() }

  private var subscription: Disposable? = null

  private var view: ITransactionListView? = null

  override fun subscribe(view: ITransactionListView) {
    this.view = view
  }

  override fun unsubscribe() {
    this.view = null
    subscription?.dispose()
  }

  override fun getTransactionList(index: String) {
    // Each call replaces the stored subscription, so unsubscribe disposes only the latest request.
    subscription = logic.getTransactionList(index).subscribe({
      // With no view attached, the result is dropped.
      view?.loadTransactionData(it)
    },{
      view?.showError(it)
    })

  }



}
