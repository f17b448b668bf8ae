/*
 * Loads the help and limit data for the currently selected provider as an RxJava Single. The
 * request runs on the io scheduler and the result is delivered on the Android main thread.
 */
package it.hype.app.mvp.incassa.v2.info

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.incassa.v2.SessionProviderSelected
import it.hype.core.model.vo.incassa.InfoLimitBean
import it.hype.core.oldcore.data.core.HypeDataManager

class InfoLogic(private val sessionProviderSelected: SessionProviderSelected) {

    fun getData(): Single<InfoLimitBean> {

        // defer delays the request and the read of the provider until subscription, so every
        // subscriber triggers a new call with the provider current at that moment. For example, a
        // provider p yields the path /p/deposit/help.
        return Single.defer {

            HypeDataManager.get(
                "/${sessionProviderSelected.provider}/deposit/help",
                InfoLimitBean::class.java)
                .let { result ->
                    result.exception?.let {
                        // Thrown inside defer, this reaches subscribers as onError rather than
                        // crashing.
                        throw IllegalStateException(it.toString())
                    }
                    // A response with neither an exception nor a result fails here with a
                    // NullPointerException, which is also delivered as onError.
                    Single.just(result.result!!)
                }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }
}
