/*
 * Bank backend replacement (stubs/README.md), profile area: the counters of what the customer has
 * topped up, spent and withdrawn against the limits of the plan, the plan, the profile picture, the
 * addresses (validated against the data file's postcodes, kept in the state), aliases, identity
 * documents, questionnaire state and privacy consents (their texts from the CMS section). Data in the
 * "profile" section; all need a signed-in customer, but the CMS texts, which need the content key.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate

object ProfileArea : Area {
    private val DAY = java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")

    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/u/all/counters") {
            authorized()
            hype(counters())
        }
        get("rest/your/plan") {
            authorized()
            hype(section().getAsJsonObject("plans")[state.customer["level"].asString] ?: refuse(404, "404", "Piano non trovato"))
        }
        post("rest/user/image") {
            authorized()
            val size = raw.size
            if (header("Content-Type")?.startsWith("multipart/") != true || size == 0) refuse(400, "400", "Immagine mancante")
            section().addProperty("imageSize", size)
            hype(null)
        }

        // CLOUD_CLIENT: host root
        get("rest/profile/addresses-service/v1/addresses") {
            authorized()
            section().getAsJsonArray("addresses")
        }
        get("rest/profile/addresses-service/v1/address/cities/cap/{cap}") {
            authorized()
            cities(params.getValue("cap")).ifEmpty { refuse(404, "404", "CAP non trovato") }
        }
        post("rest/profile/addresses-service/v1/address/validate") {
            authorized()
            listOf(validated(body))
        }
        post("rest/profile/addresses-service/v1/address") {
            authorized()
            val address = validated(body)
            val list = section().getAsJsonArray("addresses")
            list.firstOrNull { it.asJsonObject["type"]?.asString == address["type"]?.asString }?.let { list.remove(it) }
            list.add(address)
            address
        }
        get("payments/p2p/alias") {
            authorized()
            hype(section()["aliases"])
        }
        get("profile/documents-service/v1/documents") {
            authorized()
            section()["documents"]
        }
        get("profile/aml/v1/questionnaire/info") {
            authorized()
            val compiled = LocalDate.parse(section()["questionnaireCompiled"].asString)
            val expiry = compiled.plusYears(1)
            val days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(ROME), expiry)
            mapOf(
                // the dates as the dashboard's readers parse them (dd/MM/yyyy)
                "compiledDate" to compiled.format(DAY), "expirationDate" to expiry.format(DAY), "expiresIn" to days.toDouble(),
                "expired" to (days < 0), "valid" to (days >= 0), "status" to if (days < 0) "EXPIRED" else "VALID", "fillable" to (days < 30),
            )
        }
        get("privacy/v1/consent") {
            authorized()
            mapOf("consents" to section().getAsJsonArray("consents"))
        }
        // CMS_CLIENT: the consents' texts, those named in the body's "in" (all when it is empty)
        post("content/v1/filter") {
            if (header("Content-Key") != System.getProperty("hype.cms.key", "local-cms-key")) refuse(401, "403", "Content-Key non valida")
            val type = header("Cms-Content-Type").orEmpty()
            val content = state.section("cms")[type]?.asJsonObject ?: throw Reject(404, null)
            val wanted = body["in"]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
            mapOf("type" to type, "data" to content.getAsJsonArray("data").filter { wanted.isEmpty() || it.asJsonObject["functionId"].asString in wanted })
        }
        patch("privacy/v1/consent") {
            authorized()
            val code = body["code"]?.asString ?: refuse(400, "400", "Consenso mancante")
            val consent = section().getAsJsonArray("consents").map { it.asJsonObject }.firstOrNull { it["code"].asString == code }
                ?: refuse(404, "404", "Consenso sconosciuto")
            consent.addProperty("value", body["value"]?.asBoolean ?: refuse(400, "400", "Valore mancante"))
            consent.addProperty("date", System.currentTimeMillis())
            null
        }
    }

    private fun Call.section(): JsonObject = state.section("profile")

    /**
     * AppCounter: YR (topped up this year, against the plan's yearly limit), DW (cash withdrawn today),
     * DR (topped up today), DNR (spent today); values computed from the movements.
     */
    private fun Call.counters(): List<Map<String, Any?>> {
        val limits = section().getAsJsonObject("limits").getAsJsonObject(state.customer["level"].asString)
        val today = LocalDate.now(ROME)
        val year = today.withDayOfYear(1).atStartOfDay(ROME).toInstant()
        val day = today.atStartOfDay(ROME).toInstant()
        val done = state.movements.filter { !it.flag("future") }
        val topUps = done.filter { it.amount("amount").signum() > 0 }
        fun counter(type: String, description: String, moved: List<JsonObject>) = mapOf(
            "type" to type, "description" to description, "value" to moved.sum().abs(), "limit" to limits[type]?.asBigDecimal,
        )
        return listOf(
            counter("YR", "Azzeramento 01/01/${today.year + 1}", topUps.filter { it.date() >= year }),
            counter("DR", "Ricariche di oggi", topUps.filter { it.date() >= day }),
            counter("DW", "Prelievi di oggi", done.filter { it.date() >= day && it["subType"]?.asString == "atm" }),
            counter("DNR", "Spese di oggi", done.filter { it.date() >= day && it.amount("amount").signum() < 0 }),
        )
    }

    private fun Call.cities(cap: String): List<JsonObject> =
        section().getAsJsonArray("postcodes").map { it.asJsonObject }.filter { it["cap"].asString == cap }

    /** An AddressDto whose postcode, city and province agree with the data file's postcodes; the city written as listed. */
    private fun Call.validated(address: JsonObject): JsonObject {
        fun text(name: String) = address[name]?.takeIf { !it.isJsonNull }?.asString?.trim().orEmpty()
        if (text("address").isEmpty()) refuse(400, "400", "Indirizzo mancante")
        val city = cities(text("cap")).firstOrNull { it["city"].asString.equals(text("city"), ignoreCase = true) }
            ?: refuse(400, "400", "CAP e città non corrispondono")
        return address.deepCopy().apply {
            addProperty("address", text("address"))
            addProperty("city", city["city"].asString)
            addProperty("country", city["country"].asString)
            if (text("nation").isEmpty()) addProperty("nation", "Italia")
        }
    }
}
