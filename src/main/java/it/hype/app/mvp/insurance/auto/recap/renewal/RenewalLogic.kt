/*
 * Loads the renewal screen content from a CMS JSON path built from the stored preventive request's
 * partner name, and maps it into RenewalData.
 */
package it.hype.app.mvp.insurance.auto.recap.renewal

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import it.hype.app.mvp.insurance.auto.PreventiveStorage
import it.hype.core.model.vo.insurance.auto.RenewalData
import it.hype.core.oldcore.data.core.HypeDataManager
import it.hype.core.model.vo.InfoContent

class RenewalLogic {

    fun getData(): Single<RenewalData> {
        // defer reads the storage and makes the request only when subscribed, on the io scheduler;
        // results arrive on the Android main thread.
        return Single.defer {
            val preventive = PreventiveStorage.preventiveBean
            val partner = preventive?.request?.partnerName
            with(
                HypeDataManager.get(
                    "/cms/json/insurance/vehicle/$partner/check", InfoContent::class.java
                )
            ) {
                // A non-null exception becomes an error emission, which the presenter reports as a
                // generic error.
                when (exception) {
                    null -> {
                        val info = result
                        // Missing texts default to empty strings and missing rows to an empty
                        // list; the link is the first header href and the button is the first
                        // footer entry.
                        val title = info?.title ?: ""
                        val subtitle = info?.header?.description ?: ""
                        val rows = info?.sections?.get(0)?.rows ?: listOf()
                        val href = info?.header?.hrefs?.firstOrNull()
                        val footer = info?.footer?.get(0)
                        Single.just(
                            RenewalData(
                                title = title,
                                subtitle = subtitle,
                                rows = rows,
                                link = href,
                                button = footer
                            )
                        )
                    }
                    else -> Single.error(exception)
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())!!
    }
}
