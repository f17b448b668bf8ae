/*
 * Wraps a request list with its direction; the one-argument constructor folds each request's type
 * string into that direction.
 */
package it.hype.app.mvp.model.dashboard

import it.hype.app.mvp.dashboard.reduce
import it.hype.core.model.vo.dashboard.Request

data class RequestsBundle(
    val requests: List<Request>,
    val type: RequestType = RequestType.MIXED,
) {

    constructor(requests: List<Request>) : this(requests, getType(requests))

    companion object {
        // INCOME or OUTCOME when all requests share that direction, MIXED otherwise or when empty
        fun getType(requests: List<Request>): RequestType {
            return requests.reduce { type, request ->
                when (type) {
                    null -> {
                        if (request.type == "income") RequestType.INCOME else RequestType.OUTCOME
                    }
                    // Keeps the running type when this request's direction matches it; MIXED
                    // matches nothing, so it sticks: income, outcome, income gives INCOME, MIXED,
                    // MIXED.
                    if (request.type == "income") RequestType.INCOME else RequestType.OUTCOME -> type
                    else -> RequestType.MIXED
                }
            } ?: RequestType.MIXED
        }
    }
}
