/*
 * Produces the dashboard's cash back badge, using a supplied result or fetching /buyon/cashback
 * when none is given. Both outcomes emit one CASHBACK badge with withSaving set and the same top
 * and bottom labels; only the big amount differs.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Observable
import io.reactivex.ObservableSource
import it.hype.app.R
import it.hype.app.mvp.model.dashboard.BadgeType
import it.hype.app.mvp.model.dashboard.PrettyBadge
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.dashboard.BuyonCashbackBean
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager
import java.util.concurrent.Callable

class FetchCashBackCallable(
    private val cashback: Result<BuyonCashbackBean>?,
    private val logic: DashboardLogic
) : Callable<ObservableSource<out PrettyBadge>> {

    override fun call() =
        (cashback ?: HypeDataManager.get("/buyon/cashback", BuyonCashbackBean::class.java))
            .run {
                // On an exception the badge shows a fixed "0,00 €" instead of failing the stream.
                // Otherwise result must be non-null, since result!! throws, and its active cash
                // back is formatted with hypeLocale.
                exception?.let {
                    Observable.just(
                        PrettyBadge(
                            type = BadgeType.CASHBACK,
                            topLabel = logic.context.getString(R.string.il_tuo_cash_back),
                            bigLabel = "0,00 €",
                            bottomLabel = logic.context.getString(R.string.appr_di_altre_offerte),
                            withSaving = true
                        )
                    )
                } ?:
                Observable.just(
                    PrettyBadge(
                        type = BadgeType.CASHBACK,
                        topLabel = logic.context.getString(R.string.il_tuo_cash_back),
                        bigLabel = getSum(result!!.cashback.active, hypeLocale),
                        bottomLabel = logic.context.getString(R.string.appr_di_altre_offerte),
                        withSaving = true
                    )
                )
            }
}
