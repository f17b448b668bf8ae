/*
 * Callbacks the presenter drives: loading state, the fetched Recap, a successful transfer result,
 * and any error.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import it.hype.core.model.vo.bonifico.BonificoResult
import it.hype.core.model.vo.insurance.auto.Recap

interface IConfirmPreventiviView {

    fun loading(value: Boolean)

    fun showPreventivo(preventivi: Recap?)

    fun showBonificoSuccess(result: BonificoResult?)

    fun error(error: Throwable)
}
