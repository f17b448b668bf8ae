/*
 * Bank backend replacement (stubs/README.md), dashboard area: the customer's profile, the balance and
 * the month's totals computed from the account's movements, and the last movements with the
 * scheduled ones. All need a signed-in customer.
 */
package stubs.backend

object DashboardArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/ (v2 is the legacy layer's path)
        get("rest/v3/u/profileWithDocumentStatus") { profile() }
        get("rest/v2/u/profileWithDocumentStatus") { profile() }
        get("rest/u/balance") {
            authorized()
            hype(mapOf(
                "balance" to state.balance(),
                "spendable" to state.spendable(),
                "savedAmountForGoals" to state.account.amount("savedAmountForGoals"),
                "scheduledActivities" to state.scheduled(),
            ))
        }

        // CLOUD_CLIENT: host root
        post("movements/v1/dashboardTransactions") {
            authorized()
            val limit = body["limit"]?.asInt ?: body["pageSize"]?.asInt ?: 3
            val (future, past) = state.movements.partition { it.flag("future") }
            val shown = future.reversed() + past.take(limit)
            state.page(shown, 0, shown.size.coerceAtLeast(1))
        }
        get("psd2/statistics/v1/total") {
            authorized()
            val inRange = state.movements.filter { !it.flag("future") && it.date().within(query["fromDate"], query["toDate"]) }
            val income = inRange.filter { it.amount("amount").signum() > 0 }.sum()
            val outcome = inRange.filter { it.amount("amount").signum() < 0 }.sum().negate()
            mapOf("income" to income, "outcome" to outcome, "value" to income - outcome)
        }
    }

    private fun Call.profile(): Any {
        authorized()
        val profile = state.customer.getAsJsonObject("profile")
        // UserProfileBean's names: firstname, lastname, phone
        return hype(profile.deepCopy().apply {
            addProperty("email", state.email)
            addProperty("firstname", profile["name"].asString); addProperty("lastname", profile["surname"].asString)
            addProperty("phone", profile["mobile"].asString)
        })
    }
}
