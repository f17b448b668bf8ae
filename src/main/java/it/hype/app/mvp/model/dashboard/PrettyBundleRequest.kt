/*
 * Immutable dashboard section of requests; removal builds a new instance.
 */
package it.hype.app.mvp.model.dashboard

import it.hype.core.model.vo.dashboard.Request

data class PrettyBundleRequest(val requests: List<Request>, val type: RequestType = RequestType.MIXED) : DashboardSection(0) {
    constructor(requests: List<Request>) : this(requests, RequestsBundle.getType(requests))

    /**
     * Drops every request with a matching id, and the one-argument constructor recomputes the type
     * from what remains.
     */
    fun remove(request: Request): PrettyBundleRequest {
        return PrettyBundleRequest(requests.filter { it.id != request.id })
    }
}
