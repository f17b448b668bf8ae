/*
 * View callbacks for the recap screen: a loading toggle, display of a Recap that may be null, and
 * an error with no argument.
 */
package it.hype.app.mvp.insurance.auto.recap

import it.hype.core.model.vo.insurance.auto.Recap

interface IRecapPreventiviView {
    fun loading(show: Boolean)

    fun showPreventivo(recap: Recap?)

    fun error()

}
