/*
 * Callbacks the presenter drives: loading toggles, then either the recap or an error.
 */
package it.hype.app.mvp.insurance.auto.recap

import it.hype.core.model.vo.insurance.auto.Recap

interface RecapPreventiviView {
    fun loading(isLoading: Boolean)

    fun showPreventivo(result: Recap?)

    fun error()
}
