/*
 * Callbacks the presenter drives: loader visibility, loaded rows, a generic error and a disclaimer
 * page. showLoader shows the loader by default.
 */
package it.hype.app.mvp.bonificov2.selector

import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bonifico.BonificoRowModel

interface SelectorBonificoView {
    fun showLoader(loading: Boolean = true)
    fun loadType(rowList: List<BonificoRowModel>)
    fun showError()
    fun showDisclaimer(disclaimer: DisclaimerPage)

}
