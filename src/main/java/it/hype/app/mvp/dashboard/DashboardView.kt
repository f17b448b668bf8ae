/*
 * Callbacks for the dashboard screen: loader, errors, balance, requests, sections, a strong-login
 * popup and the initial state with an optional bonus.
 */
package it.hype.app.mvp.dashboard

import it.hype.app.mvp.model.dashboard.DashboardSection
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.core.model.vo.dashboard.Request

interface DashboardView {
    fun showLoader(toShow: Boolean)

    fun updateRequest(request: Request)

    fun showError(it: Throwable)

    fun showBalance(b: PrettyBalance)

    fun openQar(force: Boolean)

    fun showPopUpAfterStrongLogin(toShow: Boolean?)

    fun showElement(element: DashboardSection)

    fun showInitialStatus(bonus: Int? = null)
}
