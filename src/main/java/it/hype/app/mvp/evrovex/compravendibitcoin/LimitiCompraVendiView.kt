/*
 * Callbacks the presenter uses to render the content, errors and the loading state.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import it.hype.core.model.vo.InfoContent

interface LimitiCompraVendiView {
    fun showData(data: InfoContent?)
    fun showError(e: Throwable)
    fun showLoader(show: Boolean = true)
}
