/*
 * Exposes the credit-boost status as an Observable that calls the data manager on the io scheduler
 * at each subscription. It emits either the single result or the response's exception.
 */
package it.hype.app.loaders.rxobservable

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.creditboost.CBStatusBeanV2
import it.hype.core.oldcore.data.core.HypeDataManager

@Deprecated("Esiste un servizio retrofit e un repository che lo sostituisce")
object CreditBoostRxMethod {
    val creditBoostV2AsObservable: Observable<CBStatusBeanV2>
        get() =
            Observable.defer {
                val response = HypeDataManager.get(
                    "/v2/instantcredit",
                    CBStatusBeanV2::class.java
                ) { false }
                if (response.exception != null) {
                    response.exception?.printStackTrace()
                    Observable.error<CBStatusBeanV2>(response.exception)
                } else {
                    // The assertion throws if a response has neither exception nor result; inside
                    // defer that throw reaches subscribers as onError.
                    Observable.just(response.result!!)
                }
            }.subscribeOn(Schedulers.io())
}
