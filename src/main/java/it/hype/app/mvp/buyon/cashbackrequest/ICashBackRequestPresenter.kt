/*
 * Presenter contract: attach a view, trigger the cashback request, then detach.
 */
package it.hype.app.mvp.buyon.cashbackrequest

interface ICashBackRequestPresenter {

    fun getCashBackRequest()

    fun subscribe(view: ICashBackRequestView)

    fun unsubscribe()

}
