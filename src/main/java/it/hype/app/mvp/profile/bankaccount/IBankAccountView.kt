/*
 * Receives the fetched coordinates or the load failure from BankAccountCoordsPresenter.
 */
package it.hype.app.mvp.profile.bankaccount

import it.hype.core.model.vo.iban.IbanModel

interface IBankAccountView {

    fun populateInfo(ibanModel: IbanModel?)

    fun showError(throwable: Throwable?)
}
