/*
 * Callbacks the presenter uses to show a loaded bundle and loading state.
 */
package it.hype.app.mvp.bollettini

import it.hype.core.model.vo.bollettini.InfoBollettiniBundle

interface InfoBollettiniView {
    fun showInfo(bundle: InfoBollettiniBundle)
    fun loading(show: Boolean)
}
