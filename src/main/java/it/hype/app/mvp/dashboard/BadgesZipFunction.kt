/*
 * Turns each incoming Boolean into a zipped stream of dashboard badges, ignoring the Boolean's
 * value. Observable.zip waits for one item from every source before it passes the six values to
 * BadgesCombiner. So no badge list appears until the slowest source has emitted.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.model.dashboard.PrettyBadge
import it.hype.app.util.wrap
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.oldcore.multihypeservices.AvailableServicesManager

class BadgesZipFunction(
    private val logic: DashboardLogic,
    private val ecommerceCustomerEnabled: Boolean
) : Function<Boolean, ObservableSource<out List<PrettyBadge>>> {

    /**
     * Argument order must match BadgesCombiner's parameters; the aggregated balance stream fills
     * its last badge slot. Four sources subscribe on the io scheduler, and the service check also
     * receives it as its scheduler. The last two streams go through wrap so the combiner gets
     * WrapperResultObservable values.
     */
    override fun apply(it: Boolean) =
        Observable.zip(
            logic.getCurrentStats(ecommerceCustomerEnabled).subscribeOn(Schedulers.io()),
            logic.getCashBack().subscribeOn(Schedulers.io()),
            logic.getTotalGoal(ecommerceCustomerEnabled).subscribeOn(Schedulers.io()),
            logic.cbAvailableInstalment,
            AvailableServicesManager.checkServices(
                EnumAvailableServices.CASHBACK_HYPE,
                scheduler = Schedulers.io()
            ).wrap(),
            logic.getAggregatedBalance().wrap().subscribeOn(Schedulers.io()),
            BadgesCombiner(logic)
        )
}
