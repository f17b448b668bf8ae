/*
 * Wraps a blocking data-manager fetch of account info in an Observable that runs on the io
 * scheduler and emits either the IbanModel or the fetch's exception.
 */
package it.hype.app.mvp.profile.bankaccount

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.iban.IbanModel
import it.hype.core.oldcore.data.core.HypeDataManager

fun getBankCoordinates(toRefresh: Boolean): Observable<IbanModel> {
    // Deferring runs the fetch once per subscription, not when this function is called.
    return Observable.defer {
        val result = HypeDataManager.get(
                "/user/account-info", IbanModel::class.java,
                false,
                { ret -> !toRefresh }
        )
        if (result.exception != null) {
            result.exception?.printStackTrace()
            Observable.error(result.exception)
        } else Observable.just(result.result as IbanModel)
    }.subscribeOn(Schedulers.io())
}
