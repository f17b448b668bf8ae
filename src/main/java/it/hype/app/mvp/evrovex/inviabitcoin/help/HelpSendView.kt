/*
 * Callbacks the presenter drives; showLoader with no argument turns the loader on.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.help

import it.hype.core.model.vo.InfoContent

interface HelpSendView {

    fun showLoader(show: Boolean = true)

    fun showData(content: InfoContent?)
    fun showError(error: Throwable)
}
