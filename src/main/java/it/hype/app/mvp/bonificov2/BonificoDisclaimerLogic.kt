/*
 * Lazily fetches the disclaimer page from HypeDataManager on the IO scheduler and delivers it on
 * the Android main thread. A reported exception becomes an IllegalStateException error.
 */
package it.hype.app.mvp.bonificov2

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.oldcore.data.core.HypeDataManager

class BonificoDisclaimerLogic {
    fun getData(): Single<DisclaimerPage> {
        // The defer wrapper means the blocking fetch runs only on subscription, and it runs again
        // for each subscriber.
        return Single.defer {
            val result = HypeDataManager.get("/disclaimer/MONEY_TRANSFER_NEWIDENTITY", DisclaimerPage::class.java)
            if (result.exception != null) {
                throw IllegalStateException(result.exception!!.toString())
            } else {
                Single.just(result.result!!)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
