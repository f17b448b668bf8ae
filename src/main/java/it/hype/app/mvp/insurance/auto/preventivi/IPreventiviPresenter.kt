/*
 * The three action calls return Unit and take no callbacks, while subscribe and unsubscribe bind
 * and release a PreventiviView.
 */
package it.hype.app.mvp.insurance.auto.preventivi

interface IPreventiviPresenter {
    fun subscribe(view: PreventiviView)

    fun unsubscribe()

    fun getPreventivi()

    fun deletePreventive(quoteId: String)

    fun getInitialDescAuto()


}
