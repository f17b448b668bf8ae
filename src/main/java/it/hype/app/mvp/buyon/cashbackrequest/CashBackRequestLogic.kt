/*
 * Fetches the cashback request status over HTTP as an Observable of Wrapper. The GET runs inside
 * defer, so it is sent only when something subscribes, once per subscriber, on the io scheduler.
 * Results arrive on the Android main thread.
 */
package it.hype.app.mvp.buyon.cashbackrequest

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.network.Wrapper
import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil
import org.koin.core.component.KoinComponent

class CashBackRequestLogic : ICashBackRequestLogic, KoinComponent {

    val apiHypeV2: ApiHypeV2 by lazy { ApiHypeV2() }

    val handleResponseUtil: HandleResponseUtil by lazy { HandleResponseUtil }

    override fun getCashBackRequest(): Observable<Wrapper> {
        return Observable.defer<Wrapper> {
            try {
                val response = apiHypeV2.executeGet("/buyon/cashback/request")
                // Status 200 and 400 are both parsed as a Wrapper and emitted. Any other code
                // fails instead; for example, 500 produces a RuntimeException with message
                // "errore500".
                if (response.code() != 200 && response.code() != 400) {
                    return@defer Observable.error<Wrapper>(RuntimeException("errore" + response.code()))
                } else {
                    return@defer Observable.just(
                        Gson().fromJson(
                            response.body().string(),
                            Wrapper::class.java
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Network and parsing failures reach subscribers through onError rather than being
                // thrown.
                return@defer Observable.error<Wrapper>(e)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

}
