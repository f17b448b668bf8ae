/*
 * Screen contract for the guide-selection step: loading state, drive-type help, a submitted quote
 * and two kinds of error.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean

interface SelectGuideView {
    fun loading(isLoading: Boolean)
    fun error()
    fun submittedData(data: InsuranceQuoteBean?)
    fun dataCheckError(throwable: Throwable)
    fun showDriveTypeHelp(text: String)
}
