/*
 * Fetches the QR configuration and the auth token on IO threads and joins them into a web view
 * bundle delivered on the main thread.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.getdocument.QarConfig
import it.hype.app.mvp.model.getdocument.QarWebViewBundle
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.oldcore.data.core.HypeDataManager

class QarLogic {

    //Hype Token
    private fun getHypeToken(): Single<String> {
        // The token is read when this Single is built, not on subscription; a null token becomes
        // an empty string, so this source never errors.
        return Single.just(AuthHelper.getAuthToken() ?: "")
            .subscribeOn(Schedulers.io())
    }

    //Config QR
    private fun getQarConfig(): Single<QarConfig> {
        // defer waits for subscription before requesting, so each subscribe makes a new call.
        return Single.defer {
            HypeDataManager.get("/v2/qa/config", QarConfig::class.java) { false }.run {
                if (exception != null) {
                    exception?.printStackTrace()
                    // A failed request errors this Single, which makes the zip in getQarBundle
                    // fail too.
                    Single.error<QarConfig>(exception)
                } else {
                    Single.just(result)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    fun getQarBundle(): Single<QarWebViewBundle> {
        return Single.zip(getQarConfig(), getHypeToken(),
            BiFunction<QarConfig, String, QarWebViewBundle> { qarConfig, token -> QarWebViewBundle(qarConfig, token) })
            .observeOn(AndroidSchedulers.mainThread())
    }
}
