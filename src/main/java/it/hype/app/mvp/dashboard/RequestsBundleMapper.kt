/*
 * Flattens a DataRequestBean's three movement lists into one RequestsBundle, wrapping each
 * movement as a Request.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function
import it.hype.app.mvp.model.dashboard.RequestsBundle
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.dashboard.Request

object RequestsBundleMapper : Function<DataRequestBean, RequestsBundle> {
    override fun apply(it: DataRequestBean) =
        mutableListOf<Request>().apply {
            // Order is income, then outcome, then general movements. A null list adds nothing, so
            // an all-null bean yields an empty bundle.
            addAll(it.incomeMovements?.map { movement -> Request(movement) } ?: listOf())
            addAll(it.outcomeMovements?.map { movement -> Request(movement) } ?: listOf())
            addAll(it.movements?.map { movement -> Request(movement) } ?: listOf())
        }.run(::RequestsBundle)
}
