/*
 * Fetches account info as an IbanModel through HypeDataManager from the same endpoint, once as an
 * RxJava Observable and once as a suspend function, both off the main thread.
 */
package it.hype.core.oldcore.multihypeservices

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.iban.IbanModel
import it.hype.core.oldcore.data.core.HypeDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * defer runs the blocking fetch only on subscription, subscribeOn moves it to the io scheduler,
 * and a failure becomes an error emission.
 */
fun getBankCoordinates(refresh: Boolean): Observable<IbanModel> = Observable.defer {
    val res =  HypeDataManager.get("/user/account-info", IbanModel::class.java, false) {
                !refresh
            }
            if (res.exception != null) {
                res.exception.printStackTrace()
                Observable.error(res.exception)
            } else {
                Observable.just(res.result!!)
            }
}.subscribeOn(Schedulers.io())

suspend fun getBankCoordinatesSuspendable(refresh: Boolean): IbanModel? = withContext(Dispatchers.IO) {
    val res =  HypeDataManager.get("/user/account-info", IbanModel::class.java, false) {
        !refresh
    }
    // Unlike the Observable version, a failure is logged and turned into null rather than an
    // error.
    if (res.exception != null) {
        res.exception.printStackTrace()
        null
    } else {
        res.result!!
    }
}
