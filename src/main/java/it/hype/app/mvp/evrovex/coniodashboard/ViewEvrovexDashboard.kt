/*
 * Lists the callbacks PresenterEvrovexDashboard uses to drive the dashboard UI: the loading state,
 * the data displays, the error messages, and the moves to the terms or confirm-send screens.
 */
package it.hype.app.mvp.evrovex.coniodashboard

import it.hype.app.components.dls.CardInfo
import it.hype.app.mvp.evrovex.ChartPointsAndVariance
import it.hype.app.mvp.evrovex.WalletInfo

interface ViewEvrovexDashboard {
  fun plotChartAndVariance(chartPointsAndVariance: ChartPointsAndVariance)
  fun addCardInList(movementList: List<CardInfo>)
  fun showCurrentPrice(currentPrice: String)
  fun showAmountBitcoin(walletInfo: WalletInfo)
  fun showTerms()
  fun loading(toBeLoading: Boolean)
  fun loginError()
  fun showError()
  fun goToConfirmSend()
  fun evrovexUnderMaintenanceError()
}
