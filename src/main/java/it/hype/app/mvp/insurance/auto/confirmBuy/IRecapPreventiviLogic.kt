/*
 * Data source for the confirm screen: a one-shot Recap fetch and a transfer request taking an
 * optional PIN.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import io.reactivex.Observable
import io.reactivex.Single

import it.hype.core.model.vo.bonifico.BonificoResult
import it.hype.core.model.vo.insurance.auto.Recap

interface IRecapPreventiviLogic {
    val preventivi: Single<Recap>

    fun makeBonifico(pin: String? = null): Observable<BonificoResult>
}
