/*
 * Fetches the disclaimer page through the data manager as a Single, doing the work on the IO
 * scheduler and delivering the result on the main thread.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.oldcore.data.core.HypeDataManager

class DisclaimerLogic {

    fun fetchDisclaimer(): Single<DisclaimerPage> =
        Single.defer {
            val result = HypeDataManager.get("/qa/disclaimer", DisclaimerPage::class.java)

            if (result.exception != null) {
                result.exception?.printStackTrace()
                Single.error(result.exception)
            } else Single.just(result.result)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
