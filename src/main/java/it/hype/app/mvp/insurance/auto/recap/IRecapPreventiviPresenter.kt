/*
 * A presenter contract that pairs subscribing and unsubscribing an IRecapPreventiviView with
 * getPreventivo, which takes a nullable quote id.
 */
package it.hype.app.mvp.insurance.auto.recap

interface IRecapPreventiviPresenter {
    fun subscribe(view: IRecapPreventiviView)

    fun unsubscribe()

    fun getPreventivo(quoteId: String?)

}
