/*
 * Callbacks that the amount-entry presenter drives to show conversions, loaders and error states.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.insertdata

interface InviaBitcoinView {

    fun getConvertedAmount(EUR: String)
    fun showUseAll(amount: String)
    fun loading(s: Boolean)
    fun puoiInviareOverflow()
    fun gotAmount(l: Long)
    fun showBigLoader(show: Boolean)
    fun underMaintenance()
    fun unableConversion()

}
