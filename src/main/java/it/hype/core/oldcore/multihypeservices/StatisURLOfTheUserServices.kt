/*
 * Fetches the string map served at "/public/urls" through one shared ApiHypeV2 client and offers
 * it three ways: as a blocking call, as an RxJava Observable on the io scheduler, and as a suspend
 * call on Dispatchers.IO. getUrls sets the client's logged and initialActions flags just before
 * each request, and the two async wrappers differ in how they turn failures into an empty map.
 */
package it.hype.core.oldcore.multihypeservices

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import it.hype.core.oldcore.data.ApiHypeV2
import it.hype.core.oldcore.data.HandleResponseUtil

import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StatisURLOfTheUserServices {
    private val apiHype: ApiHypeV2 by lazy { ApiHypeV2() }
    private val handleResponse: HandleResponseUtil by lazy { HandleResponseUtil }

    fun getUrlAsObservable(logged: Boolean = true, inLogin: Boolean = false)
            : Observable<Map<String, String>> {
        // defer delays getUrls until subscription, so the network call runs on the io thread and
        // not when the Observable is built.
        return Observable.defer {
            try {
                Observable.just(getUrls(logged, inLogin))
            } catch (e: Exception) {
                // An unknown host gives subscribers an empty map, while any other exception
                // reaches onError.
                if (e is UnknownHostException)
                    Observable.just(emptyMap())
                else Observable.error(e)
            }
        }.subscribeOn(Schedulers.io())
    }

    suspend fun getUrlAsSuspendable(logged: Boolean = true, inLogin: Boolean = false): Map<String, String> {
        return withContext(Dispatchers.IO) {
            try {
                getUrls(logged, inLogin)
            } catch (e: Exception) {
                // Every Exception, unknown host included, becomes an empty map here, so callers
                // see failure and "no URLs" alike.
                emptyMap<String, String>()
            }
        }
    }

    fun getUrls(logged: Boolean, inLogin: Boolean = false): Map<String, String> {
        // The flags are written on the shared client right before executeGet.
        apiHype.logged = logged
        apiHype.initialActions = inLogin
        val response = apiHype.executeGet("/public/urls")
        return handleResponse.getResponseMap(response)
    }
}
