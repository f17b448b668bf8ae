/*
 * Fetches the rating payload for the credit boost screen. Single.defer delays the request until
 * someone subscribes. The request then runs on the io scheduler, and its result or error arrives
 * on the Android main thread.
 */
package it.hype.app.mvp.creditboost.v2.rating

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.creditboost.v2.RatingBean
import it.hype.core.oldcore.data.core.HypeDataManager

class RatingLogic {
    fun getData(): Single<RatingBean> {
        return Single.defer<RatingBean> {
            val result =
                HypeDataManager.get("/v2/instantcredit/rating", RatingBean::class.java)
            result.exception?.printStackTrace()
            // A non-null exception from the data manager becomes an error on the Single; otherwise
            // the parsed result is emitted.
            if (result.exception != null) {
                Single.error(result.exception)
            } else {
                Single.just(result.result)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
