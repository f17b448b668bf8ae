/*
 * Interface through which the app-counter list, or the error that stopped it loading, is
 * delivered.
 */
package it.hype.app.mvp.profile.appcounter

import it.hype.core.model.vo.profile.AppCounter

interface IAppCounterView {

    fun showAppCounterSuccess(appCounterItems: ArrayList<AppCounter>)

    fun showAppCounterError(throwable: Throwable)
}
