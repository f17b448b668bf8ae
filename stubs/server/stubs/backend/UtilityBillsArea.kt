/*
 * Bank backend replacement (stubs/README.md), utility contracts area (the Switcho partner). The
 * presentation comes from the data file's section switcho; the customer's data portability consent
 * is kept with the version of the data it covered: the check answers 404 before any consent, 409
 * once the data has changed since (settings.dataVersion), 200 otherwise. Login hands back the
 * partner's page with a one-time token, served here as a plain page that checks it.
 */
package stubs.backend

object UtilityBillsArea : Area {
    private const val BASE = "switcho-ob/v1"

    override fun register(router: Router) = with(router) {
        get("$BASE/switcho/intro") {
            authorized()
            state.section("switcho")["presentation"]
        }
        get("$BASE/data/portability/check") {
            authorized()
            val accepted = consent()["version"]?.asInt
            status = when {
                accepted == null -> 404
                accepted < version() -> 409
                else -> 200
            }
            emptyMap<String, Any>()
        }
        post("$BASE/data/portability/save") {
            authorized()
            if (consent().has("version")) fail(409, "SWT001", "Consenso già espresso")
            consent().addProperty("version", version())
            emptyMap<String, Any>()
        }
        put("$BASE/data/portability/update") {
            authorized()
            if (!consent().has("version")) fail(404, "SWT002", "Nessun consenso da aggiornare")
            consent().addProperty("version", version())
            emptyMap<String, Any>()
        }
        post("$BASE/switcho/login") {
            authorized()
            if (consent()["version"]?.asInt != version()) fail(403, "SWT003", "Serve il consenso alla portabilità dei dati")
            val token = state.newToken()
            state.area("switcho").array("tokens").add(token)
            mapOf("url" to "$base/switcho/web?token=$token")
        }
        get("switcho/web") {
            val tokens = state.area("switcho").array("tokens")
            contentType = "text/html; charset=utf-8"
            if (!tokens.remove(com.google.gson.JsonPrimitive(query["token"]))) {
                status = 403
                "<!doctype html><html><body><p>Accesso non valido</p></body></html>"
            } else {
                val profile = state.customer.getAsJsonObject("profile")
                "<!doctype html><html><body><h1>Switcho</h1><p>Ciao ${profile.text("name")}, ecco le offerte per le tue utenze.</p></body></html>"
            }
        }
    }

    private fun Call.consent() = state.area("switcho")

    private fun Call.version() = state.section("switcho")["dataVersion"].asInt
}
