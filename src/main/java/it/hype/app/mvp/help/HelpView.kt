/*
 * Callbacks the presenter uses to drive loading state, errors and help data.
 */
package it.hype.app.mvp.help

import it.hype.app.mvp.model.help.PrettyHelpData

interface HelpView {

    fun loading(loading: Boolean)

    fun showError(throwable: Throwable?)

    fun showData(data: PrettyHelpData? = null)
}
