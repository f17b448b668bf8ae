/*
 * Fetches one page of the user's purchases from the API and returns it as an Observable list of
 * transactions. The request runs on the io scheduler and its result is delivered on the Android
 * main thread. A successful response is parsed into a list, while a non-successful status or a
 * thrown exception becomes an error on the stream.
 */
package it.hype.app.mvp.buyon.tranactionlist

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.model.buyon.Transaction
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import org.koin.core.component.KoinComponent

class TransactionListLogic : ITransactionListLogic, KoinComponent {

  val apiHypeV2 : ApiHypeV2 by lazy { ApiHypeV2() }
  val handleResponseUtil : HandleResponseUtil by lazy { HandleResponseUtil }

  override fun getTransactionList(index: String): Observable<ArrayList<Transaction>> {

    // With defer, no request is sent until subscription, and each subscriber triggers its own
    // request.
    return Observable.defer {
      try {
        // The index is an offset with a fixed page size of 15. For example, index "30" requests
        // the fourth page.
        val url = "/buyon/user/purchases?index=$index&limit=15"
        val result = apiHypeV2.executeGet(url)
        if (result.isSuccessful) {
          val transactionList = ArrayList<Transaction>()
          // a parsing failure yields an empty list instead of an error
          try {
            transactionList.addAll(HandleResponseUtil.getResponseList(result, Transaction::class.java))
          } catch (e: Exception) {
            e.printStackTrace()
          }
          return@defer Observable.just(transactionList)
        } else {
          // The failure carries the HTTP status code in its message.
          return@defer Observable.error<ArrayList<Transaction>>(RuntimeException("errore" + result.code()))
        }
      } catch (e: Exception) {
        e.printStackTrace()
        return@defer Observable.error<ArrayList<Transaction>>(e)
      }
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
  }


}
