/*
 * Callbacks the presenter uses to show the info bundle and the loading state.
 */
package it.hype.app.ui.bollettini

import it.hype.core.model.vo.bollettini.InfoBollettiniBundle

interface InfoBollettiniView {
    fun showInfo(bundle: InfoBollettiniBundle)
    fun loading(isLoading: Boolean)
}
