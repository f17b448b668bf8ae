/*
 * Contract for loading the cashback request as an asynchronous Wrapper stream.
 */
package it.hype.app.mvp.buyon.cashbackrequest

import io.reactivex.Observable
import it.hype.core.model.network.Wrapper

interface ICashBackRequestLogic {

    fun getCashBackRequest(): Observable<Wrapper>

}
