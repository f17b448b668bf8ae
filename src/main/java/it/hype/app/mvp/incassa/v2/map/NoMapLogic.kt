/*
 * Loads a disclaimer page from a fixed server path as a deferred Single. The request runs on an IO
 * thread, and the page is emitted on the main thread.
 */
package it.hype.app.mvp.incassa.v2.map

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.oldcore.data.core.HypeDataManager

class NoMapLogic {
    fun getData(): Single<DisclaimerPage> {
        return Single.defer {
            val response = HypeDataManager.get(
                "/disclaimer/SISAL_DISCLAIMER_NEWIDENTITY",
                DisclaimerPage::class.java
            )

            // Throwing inside defer turns the failure into an error emission that keeps only the
            // exception's text.
            if (response.exception != null) {
                throw IllegalStateException(response.exception!!.toString())
            } else {
                Single.just(response.result!!)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
