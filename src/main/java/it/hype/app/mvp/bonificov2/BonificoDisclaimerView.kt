/*
 * Callbacks a disclaimer screen receives: a loading toggle, a failure and the loaded page.
 */
package it.hype.app.mvp.bonificov2

import it.hype.core.model.vo.DisclaimerPage

interface BonificoDisclaimerView {
    fun loading(loading: Boolean)
    fun error()
    fun showData(page: DisclaimerPage)
}
