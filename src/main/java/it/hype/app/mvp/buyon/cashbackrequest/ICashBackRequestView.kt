/*
 * Callbacks the presenter uses to deliver the cashback request outcome.
 */
package it.hype.app.mvp.buyon.cashbackrequest

import it.hype.core.model.network.Wrapper

interface ICashBackRequestView {
    fun showCBRequestSuccess(wrapper: Wrapper)
    fun showCBRequestError(e: Throwable)
}
