/*
 * Callbacks the presenter uses: loading brackets the disclaimer and guide requests, and each
 * request then ends in a result, under26 or an error callback.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import it.hype.core.model.vo.insurance.auto.InsuranceDisclaimer
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.TypeOfGuide

interface PrivacyDisclaimerView {

    fun loading(b: Boolean)

    fun error()

    fun showDisclaimer(info: InsuranceDisclaimer?)

    fun showTypeGuide(typesOfGuide: List<TypeOfGuide>)

    fun submittedData(insuranceQuoteBean: InsuranceQuoteBean?)

    fun dataCheckError(error: Throwable)

    /**
     * Called when the guide-type request returns an empty list.
     */
    fun under26()
}
