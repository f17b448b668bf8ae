/*
 * Bank backend replacement (stubs/README.md), insurance area (job J26): the insurance categories the
 * customer can add, the customer's policies (active or expired by their expiry date; the premium
 * plan's travel cover and the partner's policy) and the partner's subscription id for the
 * customer's plan. Data in the data file's "insurance" section; the premium plan's details page is
 * a CMS json page (ContentArea). Envelope answers under /rest/; the partner's id at the host root.
 */
package stubs.backend

import java.time.LocalDate

object InsuranceArea : Area {
    override fun register(router: Router) = with(router) {
        get("rest/insurance/category") {
            authorized()
            hype(insurance()["categories"])
        }
        get("rest/insurance/u") {
            authorized()
            val today = LocalDate.now(ROME)
            hype(insurance().getAsJsonArray("policies").map { it.asJsonObject.deepCopy() }.onEach { policy ->
                // Dates in the file are days from today ("+200d"), as the movements' are.
                listOf("created_at", "activated_at", "updated_at", "expires_at").forEach { key ->
                    policy.addProperty(key, today.plusDays(policy.str(key)!!.trim('d').toLong()).toString())
                }
                policy.addProperty("expired", LocalDate.parse(policy.str("expires_at")).isBefore(today))
            })
        }
        // The partner's subscription exists only for a plan whose policy the customer holds.
        get("profile/insurance/v1/{guaranteesCode}/idSubscription") {
            authorized()
            val plan = params.getValue("guaranteesCode")
            if (plan != state.customer.str("level")) fail(403, "INS-002", "Il piano indicato non è il tuo")
            val policy = insurance().getAsJsonArray("policies").map { it.asJsonObject }.firstOrNull { it.str("so") == "NEXT" }
                ?: fail(404, "INS-001", "Nessuna polizza del partner")
            mapOf("wotpaId" to policy.str("partnerId"))
        }
    }

    private fun Call.insurance() = state.section("insurance")
}
