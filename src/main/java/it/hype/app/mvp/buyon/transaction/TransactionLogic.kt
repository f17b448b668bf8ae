/*
 * Requests the cashback amount from the backend once per subscription and delivers it on the main
 * thread. The blocking call runs on the IO scheduler. A non-success status or any thrown exception
 * becomes an error signal rather than escaping to the caller.
 */
package it.hype.app.mvp.buyon.transaction

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.buyon.transaction.CashBackAmount
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil

class TransactionLogic : ITransactionLogic {
    val handleResponseUtil: HandleResponseUtil
            by lazy { HandleResponseUtil }
    val apiHypeV2: ApiHypeV2
            by lazy { ApiHypeV2() }

    override fun getTotalCashBackAmount(): Observable<CashBackAmount> {

        // defer postpones the network call until subscription, so each subscriber triggers a fresh
        // request on the IO thread.
        return Observable.defer {

            try {
                val response = apiHypeV2.executeGet("/buyon/cashback/amount")

                if (response.isSuccessful) {
                    val source = handleResponseUtil.getResponse(response, CashBackAmount::class.java)

                    return@defer Observable.just(source)
                } else {
                    // The message carries the HTTP status; for example, a 500 response yields
                    // "errore500".
                    return@defer Observable.error<CashBackAmount>(RuntimeException("errore${response.code()}"))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return@defer Observable.error<CashBackAmount>(e)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

}
