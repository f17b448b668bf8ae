/*
 * Fetches a disclaimer page from a REST path and hands it back as a Single, doing the blocking
 * fetch on the IO scheduler and emitting on the Android main thread.
 */
package it.hype.app.mvp.insurance.premium

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.oldcore.data.core.HypeDataManager

class CoverageDisclaimerLogic {

    fun showDisclaimer(url: String): Single<DisclaimerPage?> {
        return Single
            .defer {
                // Keeps only the text after the first "/rest", so "a/rest/terms" gives "/terms"; a
                // url without "/rest" is passed on whole.
                val uri = url.substringAfter("/rest")
                val result = HypeDataManager.get(uri, DisclaimerPage::class.java) { false }
                if (result.exception == null) {
                    Single.just(result.result as DisclaimerPage?)
                } else {
                    Single.error(result.exception)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
