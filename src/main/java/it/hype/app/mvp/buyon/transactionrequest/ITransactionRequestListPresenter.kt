/*
 * Presenter contract: attach or detach a view, and request a page by offset.
 */
package it.hype.app.mvp.buyon.transactionrequest

interface ITransactionRequestListPresenter {
    fun subscribe(view: ITransactionRequestListView)

    fun unsubscribe()

    fun getTransactionRequestList(paginationIndex : String)
}
