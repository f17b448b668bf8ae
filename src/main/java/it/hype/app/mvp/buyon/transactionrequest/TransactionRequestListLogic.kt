/*
 * Requests one page of buyon payments from the API and returns it as an Observable. The call is
 * made on the io scheduler and the result is emitted on the Android main thread.
 */
package it.hype.app.mvp.buyon.transactionrequest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.buyon.transaction.BuyonPayments
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil

class TransactionRequestListLogic : ITransactionRequestListLogic {

    val apiHypeV2: ApiHypeV2  by lazy { ApiHypeV2() }
    val handleResponseUtil: HandleResponseUtil  by lazy { HandleResponseUtil }


    override fun getTransactionPaymentList(index : String): Observable<ArrayList<BuyonPayments>> {
        // With defer, the network call runs only when someone subscribes, and again for each
        // subscription.
        return Observable.defer {
            try {
                // index is the offset of the first item; the page size is fixed at 15.
                val response = apiHypeV2.executeGet("/buyon/user/payments?index=" + index + "&" + "limit=15")
                if (response.isSuccessful) {
                    val list = ArrayList<BuyonPayments>()
                    try {
                        list.addAll(HandleResponseUtil.getResponseList(response, BuyonPayments::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@defer  Observable.just(list)
                } else {
                    // A non-successful response becomes an error carrying its HTTP code, for
                    // example "errore404".
                    return@defer Observable.error<ArrayList<BuyonPayments>>(RuntimeException("errore" + response.code()))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions thrown while making the request are passed on as an error.
                return@defer  Observable.error<ArrayList<BuyonPayments>>(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
