/*
 * Callbacks through which the presenter shows the result, an error or the loader.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.consolida

import it.hype.core.model.vo.WalkThroughSlide

interface ConsolidaView {
    fun showConsolidaWT(myAddress: String, wt: List<WalkThroughSlide>)
    fun showError()
    fun loading(show: Boolean)
}
