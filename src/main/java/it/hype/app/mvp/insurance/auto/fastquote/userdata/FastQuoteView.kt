/*
 * Callbacks driven by FastQuotePresenter: results, a loading toggle, per-check errors and a
 * generic error. Several results are nullable, so implementations must handle a null bean or list.
 */
package it.hype.app.mvp.insurance.auto.fastquote.userdata

import it.hype.core.model.vo.insurance.auto.CivilStatusBean
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.OccupationBean
import it.hype.core.model.vo.insurance.auto.Provider

interface FastQuoteView {
    fun showUserData(userData: FastQuoteBean?)
    fun loading(isLoading: Boolean)
    fun showListProvider(listProvider: List<Provider>)
    fun showCivilStatus(listCivilStatus: List<CivilStatusBean>?)
    fun showOccupation(listOccupation: List<OccupationBean>?)
    fun supermegachecked()
    /**
     * Called once per failed check, or with the stream's own error.
     */
    fun dataCheckError(e: Throwable)
    fun error()
}
