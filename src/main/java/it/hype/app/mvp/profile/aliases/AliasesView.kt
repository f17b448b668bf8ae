/*
 * Callbacks the aliases presenter uses to drive the loader, the alias display, errors and action
 * results.
 */
package it.hype.app.mvp.profile.aliases

import it.hype.app.mvp.model.profile.PrettyAlias

interface AliasesView {
    /**
     * Defaults to true, so showLoader() shows it and showLoader(false) hides it.
     */
    fun showLoader(toShow: Boolean = true)

    fun showAlias(alias: PrettyAlias)

    fun showError(e: Throwable)

    fun onResultAction(result: Boolean)

}
