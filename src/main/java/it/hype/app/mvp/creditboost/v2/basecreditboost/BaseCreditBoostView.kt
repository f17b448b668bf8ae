/*
 * Screen callbacks for the credit boost flow. The presenter calls one per status check, and
 * showSimulator receives the stored action, id and amount, whether no loans exist, and the
 * available amount.
 */
package it.hype.app.mvp.creditboost.v2.basecreditboost

import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide
import java.math.BigDecimal

interface BaseCreditBoostView {

    fun showLoader(show: Boolean)
    fun showError()
    fun openWT(wt: List<WalkThroughSlide>)
    fun showSimulator(action: String?, id: String?, initialAmount: String?, isFirst: Boolean, avail: BigDecimal?)
    fun showRequesteRejected(disclaimerPage: DisclaimerPage?)
    fun showUnpaidInstalmentFragment()
    fun showAlertUmpaidInstalmentFragment()
    fun showPendingView()
    fun closeView()
    fun showFundingView()
}
