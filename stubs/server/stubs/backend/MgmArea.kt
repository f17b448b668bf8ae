/*
 * Bank backend replacement (stubs/README.md), invite-friends area: the rewards dashboard built from the
 * "mgm" section (the customer's invitation code, the friends invited with their state): points and
 * rewards are computed from the friends who opened their account, the invited list per contest, and
 * the full lists the dashboard's "see all" buttons open. All need a signed-in customer.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal

object MgmArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/reward/dashboard") {
            authorized()
            hype(dashboard())
        }
        get("rest/reward/dashboard/invitations/v2") {
            authorized()
            hype(mapOf("contests" to listOf(mapOf(
                "title" to "Amici invitati",
                "helpHtml" to "<p>Per ogni amico che apre il conto con il tuo codice ricevi ${mgm()["pointsPerFriend"].asInt} punti.</p>",
                "invitati" to friends().map { mapOf("name" to it["name"].asString, "date" to it["date"].asString, "status" to it["status"].asString) },
            ))))
        }
        get("rest/reward/list/{kind}") {
            authorized()
            val rows = when (params["kind"]) {
                "invited" -> friends().map { invitedRow(it) }
                "rewards" -> rewards()
                else -> refuse(404, "404", "Elenco sconosciuto")
            }
            hype(mapOf("title" to if (params["kind"] == "invited") "Amici invitati" else "I tuoi premi", "sections" to listOf(mapOf("rows" to rows))))
        }
    }

    private fun Call.mgm(): JsonObject = state.section("mgm")

    private fun Call.friends(): List<JsonObject> = mgm().getAsJsonArray("friends").map { it.asJsonObject }

    private fun Call.active() = friends().filter { it["status"].asString == "active" }

    private fun Call.invitedRow(friend: JsonObject): Map<String, Any?> {
        val active = friend["status"].asString == "active"
        return mapOf(
            "identifier" to "ROW", "title" to friend["name"].asString, "description" to "Invitato il ${friend["date"].asString}",
            "left" to listOf(mapOf("identifier" to "ICON", "value" to if (active) "e931" else "e906")),
            "right" to listOf(mapOf("identifier" to "VALUE", "value" to if (active) "Conto aperto" else "In attesa")),
        )
    }

    /** One reward for each friend who opened the account: the points and the bonus. */
    private fun Call.rewards(): List<Map<String, Any?>> = active().map {
        mapOf(
            "identifier" to "ROW", "title" to "Bonus invito: ${it["name"].asString}", "description" to it["date"].asString,
            "left" to listOf(mapOf("identifier" to "ICON", "value" to "e91a")),
            "right" to listOf(mapOf("identifier" to "VALUE", "value" to MovementsArea.euro(mgm()["bonusPerFriend"].asBigDecimal))),
            "action" to mapOf("content" to "MGM_BONUS"),
        )
    }

    /** DashboardRewards: a HEADER_RECAP with the points, a TAB with the invited page and the rewards page, the invite button. */
    private fun Call.dashboard(): Map<String, Any?> {
        val code = mgm()["code"].asString
        val points = active().size * mgm()["pointsPerFriend"].asInt
        val earned = mgm()["bonusPerFriend"].asBigDecimal * BigDecimal(active().size)
        fun section(title: String, rows: List<Map<String, Any?>>, list: String, empty: String) = mapOf(
            "identifier" to "SECTION", "title" to title,
            "list" to listOf(mapOf("identifier" to "CARD", "list" to rows.take(3) +
                (if (rows.size > 3) listOf(mapOf("identifier" to "BUTTON", "title" to "Vedi tutti", "action" to mapOf("type" to "NAVIGATION", "parameter" to "reward/list/$list"))) else emptyList()) +
                (if (rows.isEmpty()) listOf(mapOf("identifier" to "EMPTY_STATE", "message" to empty)) else emptyList()))),
        )
        return mapOf(
            "title" to "Invita amici",
            "right" to mapOf("icon" to "e91a", "action" to mapOf("parameter" to "/web/mgm-faq")),
            "body" to listOf(
                mapOf("identifier" to "HEADER_RECAP", "title" to "I tuoi punti", "list" to listOf(mapOf("list" to listOf(
                    mapOf("identifier" to "ICON", "value" to "e91a"),
                    mapOf("identifier" to "INFO_LABEL", "title" to points.toString()),
                )))),
                mapOf("identifier" to "TAB", "list" to listOf(
                    mapOf("title" to "Invitati", "list" to listOf(
                        mapOf("identifier" to "CAROUSEL", "list" to listOf(mapOf("title" to "Il tuo codice: $code", "description" to "Condividilo con i tuoi amici"))),
                        section("Amici invitati (${friends().size})", friends().map { invitedRow(it) }, "invited", "Non hai ancora invitato nessuno"),
                        mapOf("identifier" to "DESCRIPTION", "description" to "Ricevi ${MovementsArea.euro(mgm()["bonusPerFriend"].asBigDecimal)} per ogni amico che apre il conto."),
                    )),
                    mapOf("title" to "Premi", "list" to listOf(
                        mapOf("identifier" to "CAROUSEL", "list" to listOf(mapOf("title" to "Hai guadagnato ${MovementsArea.euro(earned)}", "description" to "$points punti"))),
                        section("I tuoi premi", rewards(), "rewards", "Nessun premio per ora"),
                    )),
                )),
            ),
            "footer" to listOf(mapOf("title" to "Invita un amico", "action" to mapOf("content" to "Apri il conto con il mio codice", "parameter" to code))),
        )
    }
}
