/*
 * Supplies the dashboard's request data as a one-item stream, reusing a given result or fetching
 * /m/p2p with RequestPredicate as its meta condition. A failed result becomes an error signal
 * rather than a placeholder value.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Observable
import io.reactivex.ObservableSource
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import timber.log.Timber
import java.util.concurrent.Callable

class FetchRequestCallable(
    private val requestResult: Result<DataRequestBean>?,
    private val ecommerceCustomerEnabled: Boolean
) : Callable<ObservableSource<out DataRequestBean>> {

    override fun call() =
        (
            requestResult
                ?: HypeDataManager.get(
                    link = "/m/p2p",
                    cls = DataRequestBean::class.java,
                    metaCondition = RequestPredicate(ecommerceCustomerEnabled)
                )
            ).run {
                // The exception is logged and then emitted as the stream's error. Without an
                // exception, result must be non-null.
                exception?.let { exception ->
                    Timber.e(exception)
                    Observable.error<DataRequestBean>(exception)
                } ?:
                Observable.just(result!!)
            }
}
