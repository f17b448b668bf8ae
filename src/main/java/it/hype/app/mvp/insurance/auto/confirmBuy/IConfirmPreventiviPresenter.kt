package it.hype.app.mvp.insurance.auto.confirmBuy

interface IConfirmPreventiviPresenter {

    fun getPreventivo()
    /**
     * With a null pin, the buy request is sent without an OTP.
     */
    fun makeBonifico(pin: String? = null)

    fun subscribe(view: IConfirmPreventiviView)

    /**
     * Disposes view reference and dispose all other subscriptions.
     */
    fun unsubscribe()
}
