/*
 * Loads the send-help content from a fixed CMS path as a Single; the fetch runs only on
 * subscription, on the IO scheduler, and results arrive on the Android main thread.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.help

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.vo.InfoContent
import it.hype.core.oldcore.data.core.HypeDataManager
import org.koin.core.component.KoinComponent

class HelpSendLogic : KoinComponent {

    fun getData(): Single<InfoContent> =
        Single.defer {
            val result = HypeDataManager.get(
                "/cms/json/bitcoin/send/help",
                InfoContent::class.java
            )
            // A non-null exception becomes an error; otherwise the result is emitted.
            if (result.exception == null)
                Single.just(result.result!!)
            else
                Single.error(result.exception)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
