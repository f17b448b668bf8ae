/*
 * Presenter contract for attaching a view, requesting counters, then detaching.
 */
package it.hype.app.mvp.profile.appcounter

interface IAppCounterPresenter {

    fun getAppCounter()

    fun subscribe(view: IAppCounterView)

    fun unsubscribe()
}
