/*
 * Bank backend replacement (stubs/README.md), plan upgrade area: the bank's plan page that
 * the app's upgrade screen opens in its web view, posting the customer's Auth-Token, served here as a
 * plain HTML page. It offers the plans above the customer's one (the data file's profile.plans, in
 * the order of the app's account levels); confirming one changes the customer's level and sends the
 * browser to the return address the app watches (the menu's CMS chip names it, /web/upgrade/done).
 */
package stubs.backend


object UpgradeArea : Area {
    /** The account levels in the app's order (EnumAccountType): a plan changes only for a later one. */
    private val LEVELS = listOf("START", "PLUS", "NEXT", "PREMIUM")

    override fun register(router: Router) = with(router) {
        post("web/upgrade") {
            val token = form()["Auth-Token"]
            if (token == null || token !in state.tokens) return@post page("<p>Sessione non valida</p>")
            plans(token)
        }
        post("web/upgrade/confirm") {
            val form = form()
            val token = form["token"]
            if (token == null || token !in state.tokens) return@post page("<p>Sessione non valida</p>")
            val plan = form["plan"]?.takeIf { it in offered() } ?: return@post plans(token)
            state.customer.addProperty("level", plan)
            val done = "$base/web/upgrade/done"
            page("<p>Il tuo piano ora è ${title(plan)}.</p><p><a href=\"$done\">Torna all'app</a></p><script>location.href='$done'</script>")
        }
        get("web/upgrade/done") { page("<p>Piano aggiornato</p>") }
    }

    /** The plans after the customer's level that the data file describes. */
    private fun Call.offered(): List<String> {
        val plans = state.section("profile").getAsJsonObject("plans")
        return LEVELS.drop(LEVELS.indexOf(state.customer["level"].asString) + 1).filter { plans.has(it) }
    }

    private fun Call.title(plan: String) = state.section("profile").getAsJsonObject("plans").getAsJsonObject(plan).str("title").orEmpty()

    /** The page of the plans offered, each with its details and a button that confirms it. */
    private fun Call.plans(token: String): String = page(buildString {
        val offered = offered()
        append("<h1>Cambia piano</h1>")
        if (offered.isEmpty()) append("<p>Hai già il piano più completo.</p>")
        offered.forEach { plan ->
            append("<form method=\"post\" action=\"$base/web/upgrade/confirm\"><h2>${title(plan)}</h2><ul>")
            state.section("profile").getAsJsonObject("plans").getAsJsonObject(plan).getAsJsonArray("details")?.forEach { d ->
                append("<li>${d.asJsonObject.str("title")}: ${d.asJsonObject.str("subTitle")}</li>")
            }
            append("</ul><input type=\"hidden\" name=\"token\" value=\"$token\"><input type=\"hidden\" name=\"plan\" value=\"$plan\">")
            append("<button type=\"submit\">Scegli ${title(plan)}</button></form>")
        }
    })
}
