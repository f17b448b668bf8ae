/*
 * Callbacks the simulation presenter uses to drive the screen: a loading indicator, amount and
 * month lists, the recalculated loan for a month, confirmation, and the alert, disclaimer and
 * error states.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import android.os.Bundle

import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import it.hype.core.model.vo.creditboost.instantcredit.PrettyRequestFinResponse
import it.hype.core.model.vo.creditboost.instantcredit.SelectableSimpleMonth

interface SimulationView {

    fun showLoader(show : Boolean)

    fun showLoaderInRecalculateLoan(show: Boolean)

    fun showListOfAmount(list: List<String>)

    fun showMonthList(list: List<SelectableSimpleMonth>)

    fun showPrettyMonthLoanSituation(situation: PrettyMonthLoanSituation?, month: SelectableSimpleMonth)

    /**
     * The bundle carries the simulation state under the keys that the presenter's requestFin reads
     * back.
     */
    fun showConfirm(situation: PrettyMonthLoanSituation?, bundle: Bundle, amount : String?)

    /**
     * existCBOrigin is true when the presenter holds an origin value.
     */
    fun showAlertCBFragment(isAlert: Boolean, existCBOrigin : Boolean)

    fun showNewCBLayout(flag: Boolean)

    /**
     * The presenter passes the last entry of the amount list, the one the requested amount
     * exceeded.
     */
    fun showInsufficientBalanceDisclaimer(insufficientAmount: String)

    fun showError()

    fun showMessageOfNotEnoughAvail(amount : String?)

    fun showEndOfRequestWithEvergreenActive(response: PrettyRequestFinResponse?, isEvergreenActive: Boolean)

    fun requestFinFailed()



}
