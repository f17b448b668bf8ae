/*
 * NoMapPresenter uses these methods to show the disclaimer page, its loading state and its
 * failure.
 */
package it.hype.app.mvp.incassa.v2.map

import it.hype.core.model.vo.DisclaimerPage

interface NoMapView {
    fun error()
    fun showData(data: DisclaimerPage?)
    fun loading(loading: Boolean)
}
