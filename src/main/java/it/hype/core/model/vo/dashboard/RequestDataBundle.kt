/*
 * Groups a list of requests under one money request type.
 */
package it.hype.core.model.vo.dashboard

data class RequestDataBundle(
    val moneyRequestType: MoneyRequestType,
    val requests: List<Request2>,
)
