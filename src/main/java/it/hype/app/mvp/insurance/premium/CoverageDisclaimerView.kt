/*
 * Callbacks the presenter uses to show loading, errors and a fetched disclaimer.
 */
package it.hype.app.mvp.insurance.premium

import it.hype.core.model.vo.DisclaimerPage

interface CoverageDisclaimerView {

    fun loading(value: Boolean)

    fun error()

    fun showDisclaimer(disclaimer: DisclaimerPage?)
}
