/*
 * Runs the Evrovex dashboard flow, pushing each result to the attached view. checkTerm checks the
 * terms state, then logs in, then loads the chart, cards, price and wallet data. The view must be
 * attached with subscribe first, because every callback goes through a null-safe call and is
 * skipped while no view is set. unsubscribe detaches the view and clears every pending
 * subscription. Since clear is used rather than dispose, the same CompositeDisposable still
 * accepts new subscriptions after a later subscribe.
 */
package it.hype.app.mvp.evrovex.coniodashboard

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.mvp.evrovex.logEvrovexSignSuccess
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.evrovex.EvrovexUserBean
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepTarget

class PresenterEvrovexDashboard(
  private val logic: LogicEvrovexDashboard
) {

  private var view: ViewEvrovexDashboard? = null
  private val disposables = CompositeDisposable()

  fun checkTerm() {
    view?.loading(true)
    disposables += logic.checkTerm().subscribe({
      // A null evrovexPassword leads to the terms screen instead of a login. Loading is not cleared
      // on this path.
      if (it.evrovexPassword == null) {
        view?.showTerms()
      } else {
        doLogin(it)
      }
    }, {
      HypeCrashlytics.logException(it)
      view?.showError()
      view?.loading(false)
    })
  }

  /**
   * On failure only loginError is called, and the loading state that checkTerm turned on is not
   * turned off here.
   */
  private fun doLogin(evrovexUserBean: EvrovexUserBean) {
    disposables += logic.doLogin(evrovexUserBean)
      .subscribe({
        logEvrovexSignSuccess(it)

        // A pending deep link with the Evrovex action skips the dashboard fetch and goes straight to
        // confirming the send.
        if (DeepLinksSharedPrefs.getAction() == EnumDeepTarget.EVROVEX.action) {
          view?.loading(false)
          view?.goToConfirmSend()
        } else {
          getAll()
        }
      }, {
        HypeCrashlytics.logException(it)
        view?.loginError()
      })
  }

  private fun getAll() {
    // The result is destructured by position, so its first four components must stay in this
    // order: variance data, card list, price, wallet.
    disposables += logic.getAll().subscribe({ (varianceData, cardInfoList, currentPrice, walletInfo) ->
      view?.plotChartAndVariance(varianceData)
      view?.addCardInList(cardInfoList)
      view?.showCurrentPrice(currentPrice)
      view?.showAmountBitcoin(walletInfo)
      view?.loading(false)
    }, {
      HypeCrashlytics.logException(it)
      view?.loading(false)
      // Maintenance failures get their own message, and any other error falls back to showError.
      // In both cases loading is cleared first.
      if (it.isEvrovexUnderMaintenanceException()) {
        view?.evrovexUnderMaintenanceError()
      } else {
        view?.showError()
      }
    })
  }

  fun subscribe(view: ViewEvrovexDashboard) {
    this.view = view
  }

  fun unsubscribe() {
    this.view = null
    this.disposables.clear()
  }
}
