/*
 * Fetches a config on an IO thread, pairs it with the current auth token and delivers the pair on
 * the main thread.
 */
package it.hype.app.mvp.qar

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.getdocument.QarConfig
import it.hype.app.mvp.model.getdocument.QarWebViewBundle
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.oldcore.data.core.HypeDataManager

class QarLogic {

    /**
     * A missing token becomes an empty string, not an error.
     */
    private fun getHypeToken(): Single<String> =
        Single.just(AuthHelper.authToken ?: "").subscribeOn(Schedulers.io())

    private fun getQarConfig(): Single<QarConfig> =
        Single.defer {
            val result = HypeDataManager.get("/v2/qa/config", QarConfig::class.java) { false }
            if (result.exception != null) {
                result.exception?.printStackTrace()
                Single.error(result.exception)
            } else Single.just(result.result!!)
        }.subscribeOn(Schedulers.io())


    /**
     * Emits only when both sources succeed, so a config failure fails the whole bundle.
     */
    fun getQarBundle(): Single<QarWebViewBundle> =
        Single.zip(
            getQarConfig(),
            getHypeToken(),
            { config, token -> QarWebViewBundle(config, token) })
            .observeOn(AndroidSchedulers.mainThread())
}
