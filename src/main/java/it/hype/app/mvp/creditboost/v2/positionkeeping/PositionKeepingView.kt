/*
 * Screen callbacks the presenter drives: loader, errors, loan list, pending state, main button
 * label and enablement, and the payment and simulation flows.
 */
package it.hype.app.mvp.creditboost.v2.positionkeeping

import it.hype.core.model.vo.creditboost.CBStatusBeanV2
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus

interface PositionKeepingView {

    fun showLoader(show: Boolean)

    fun showError(error: Throwable)

    fun showListOfLoans(loans: CBStatusBeanV2?)

    fun showPendingView()

    fun setButton(text: String?, enabled: Boolean)

    fun startSimulaton(isNewCb: Boolean)

    fun openPaymentOfInstalments(status: InstalmentStatus)
}
