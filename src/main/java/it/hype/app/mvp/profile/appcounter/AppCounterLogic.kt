/*
 * Fetches the user's counters from "/u/counters" as a cold Observable. The blocking GET runs on
 * the io scheduler and results arrive on the Android main thread. A successful response is parsed
 * into a list; an unsuccessful response or a thrown exception becomes an error.
 */
package it.hype.app.mvp.profile.appcounter

import com.squareup.okhttp.Response
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.profile.AppCounter
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil

class AppCounterLogic : IAppCounterLogic {

    /**
     * Created lazily, so no client is built until the first request.
     */
    val apiHypeV2: ApiHypeV2 by lazy {
        ApiHypeV2()
    }
    val handleResponseUtil: HandleResponseUtil by lazy {
        HandleResponseUtil
    }

    override fun getAppCounter(): Observable<ArrayList<AppCounter>> {
        // defer delays the request until subscription, so each subscriber makes its own call.
        return Observable.defer<ArrayList<AppCounter>> {
            try {
                val response: Response = apiHypeV2.executeGet("/u/counters")
                if (response.isSuccessful) {
                    val appCounterList: ArrayList<AppCounter> = ArrayList()
                    // A parsing failure is only logged, and the list is still emitted, possibly
                    // empty.
                    try {
                        appCounterList.addAll(handleResponseUtil.getResponseList(response, AppCounter::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return@defer Observable.just(appCounterList)
                } else {
                    // The unread body is closed before the error, which carries the HTTP status
                    // code.
                    response.body()?.close()
                    return@defer Observable.error<ArrayList<AppCounter>>(RuntimeException("errore" + response.code()))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return@defer Observable.error<ArrayList<AppCounter>>(e)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
