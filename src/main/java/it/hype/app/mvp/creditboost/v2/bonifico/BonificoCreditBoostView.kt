/*
 * Callbacks the presenter uses to update the date, loader, errors, unpaid amount and success
 * message.
 */
package it.hype.app.mvp.creditboost.v2.bonifico

interface BonificoCreditBoostView {
    fun setDateString(string: String?)
    fun showLoader(value : Boolean)
    fun showError(t : Throwable)
    fun setAmountText(string: String?)
    fun showOkResultBon(title: String?, message: String?)
}
