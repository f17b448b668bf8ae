/*
 * Declares what the beneficiary screen provides to its caller: loading and button states, moving
 * to the amount step, and the results of the IBAN and identifier checks.
 */
package it.hype.app.mvp.bonificov2.beneficiario

import androidx.annotation.StringRes
import it.hype.core.model.network.responsebody.fundtransfer.CheckIbanResponseBody

interface BeneficiarioView {

    fun checkData()

    fun toBonificoAmountFragment()

    fun showLoading(loading: Boolean = true)

    fun enableButton(enabled: Boolean = true)

    fun showIBANLoading(loading: Boolean)

    fun showBankDetail(bankDetail: CheckIbanResponseBody?)

    fun ibanCheckFailed(message: String?)

    fun ibanCheckFailedResId(@StringRes message: Int)

    fun identificativoCheckFailed()
}
