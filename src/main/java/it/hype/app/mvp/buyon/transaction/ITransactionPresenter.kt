/*
 * Attach a view with subscribe before calling getCashBackAmount; unsubscribe drops the view and
 * cancels the pending request.
 */
package it.hype.app.mvp.buyon.transaction

interface ITransactionPresenter {
    fun subscribe(view: ITransactionView)
    fun unsubscribe()
    fun getCashBackAmount()
}
