/*
 * Fetches the disclaimer page through the data manager, runs the request on the IO scheduler and
 * delivers its result or error on the Android main thread.
 */
package it.hype.app.mvp.qar

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.oldcore.data.core.HypeDataManager

class DisclaimerLogic {

    fun fetchDisclaimer(): Single<DisclaimerPage?> =
        Single.defer {
            val response =
                HypeDataManager.get("/qa/disclaimer", DisclaimerPage::class.java)

            if (response.exception != null) {
                response.exception?.printStackTrace();
                Single.error(response.exception!!)
            } else {
                Single.just(response.result)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
