/*
 * Presenter that saves the contract for a view attached by subscribe and detached by unsubscribe.
 */
package it.hype.app.mvp.insurance.auto.informativa

interface ICoerenzaPresenter {

    fun setContract()

    fun subscribe(view: ICoerenzaView)
    fun unsubscribe()
}
