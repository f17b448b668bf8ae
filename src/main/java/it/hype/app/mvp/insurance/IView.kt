/*
 * Callbacks for the insurance presenter: the loaded detail, the loading state and errors.
 */
package it.hype.app.mvp.insurance

import it.hype.core.model.vo.insurance.GenericInsuranceDetail

interface IView {

    fun showInfo(info: GenericInsuranceDetail)

    fun loading(show: Boolean)

    fun error(t: Throwable)
}
