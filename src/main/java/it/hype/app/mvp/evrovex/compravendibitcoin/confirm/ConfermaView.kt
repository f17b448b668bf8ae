/*
 * Callbacks the confirm presenter drives: two loader toggles, results and errors for buy, sell and
 * the price fetch, plus maintenance and OTP prompts.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.confirm

import it.hype.evrovex.CurrentPriceEvrovex

interface ConfermaView {
    fun underMaintenence()

    fun onBuyError(e: Throwable? = null)

    fun needOtp()

    fun buySuccess()

    fun onSellError(e: Throwable)

    fun sellSuccess()

    fun showCurrentPrice(price: CurrentPriceEvrovex)

    fun errorOnCurrentPrice(e: Throwable)

    fun loading(show: Boolean)

    fun buttonLoader(show: Boolean)
}
