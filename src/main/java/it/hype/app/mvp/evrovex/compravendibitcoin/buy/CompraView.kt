/*
 * Callbacks the buy presenter invokes on its screen: loader toggles, the converted bid, limit
 * values, and one method for each handled error case.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.buy

import it.hype.evrovex.CreatedBidWrapper

interface CompraView {
    fun underMaintenance()
    fun fiatAmountLow(text: String?)
    fun tradeLimit()
    fun balanceOverflow()
    fun showLimits(currentLimit: Double, minimumLimit: Double, dailyLimit: Double, yearlyLimit: Double)
    fun onFail(throwable: Throwable)
    fun getConvertedAmount(result: CreatedBidWrapper)
    fun showAmountZero()
    fun loading(isVisible: Boolean)
    fun showBigLoader(isVisible: Boolean)
}
