/*
 * Callbacks the presenter drives: a loader toggle, then a result or an error.
 */
package it.hype.app.mvp.bollettini.makebollettino

import it.hype.core.model.vo.bollettini.BollettinoResult

interface MakeBollettiniView {

    fun showLoader(show: Boolean)
    fun showError(e: Throwable?)
    fun showResult(bR: BollettinoResult?)
}
