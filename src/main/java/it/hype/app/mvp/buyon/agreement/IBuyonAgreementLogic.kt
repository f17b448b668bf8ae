/*
 * Source of the sign-up state and redirect URL streams, as Observables.
 */
package it.hype.app.mvp.buyon.agreement

import io.reactivex.Observable
import it.hype.core.model.vo.buyon.shop.BuyonMessageJson

interface IBuyonAgreementLogic {

    fun getSignUpState(): Observable<BuyonMessageJson>

    fun getUrlRedirect(idShop: String, idOffer: String?): Observable<String>
}
