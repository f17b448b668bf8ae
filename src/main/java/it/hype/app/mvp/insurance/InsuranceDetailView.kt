/*
 * Receives presenter callbacks: loading toggles, then showInfo on success or error on failure.
 */
package it.hype.app.mvp.insurance

import it.hype.core.model.vo.insurance.GenericInsuranceDetail

interface InsuranceDetailView {
    fun showInfo(detail : GenericInsuranceDetail)
    fun loading(isLoading : Boolean)
    fun error(e : Throwable)
}
