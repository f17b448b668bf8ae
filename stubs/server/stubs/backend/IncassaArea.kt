/*
 * Bank backend replacement (stubs/README.md), cash top-up area: the partner networks that take
 * cash for the account (ViaCash "incassa", SisalPay "sisal"), their limits and help, the slips the
 * customer shows at the till (a bar code for ViaCash, a code shown as QR for Sisal; deposits of the
 * month counted against the network's limit), cancelling a slip, and the ViaCash shops inside a map
 * area. Data in the "incassa" section. Errors are the legacy envelope's "011" with the network's
 * status code (the app's EnumInCassaError) and a message.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object IncassaArea : Area {
    private val services = mapOf("incassa" to "INCASSA_DEPOSIT", "sisal" to "SISAL_DEPOSIT")

    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT (legacy layer): /rest/
        get("rest/system/available/cashrecharge") {
            authorized()
            val available = state.data.getAsJsonArray("availableServices").map { it.asString }
            hype(section().getAsJsonArray("providers").filter { services[it.asJsonObject.text("value")] in available })
        }
        get("rest/{provider}/deposit/limits") {
            authorized()
            val limits = limits()
            hype(limits.deepCopy().apply {
                addProperty("depositNumber", depositsThisMonth())
                addProperty("accountType", state.customer.text("level"))
            })
        }
        get("rest/{provider}/deposit/help") {
            authorized()
            limits()
            hype(section().getAsJsonObject("help")[params["provider"]])
        }
        post("rest/{provider}/slip/create") { authorized(); createSlip() }
        delete("rest/incassa/slip/{id}") {
            authorized()
            val slip = slips().firstOrNull { it.text("id") == params["id"] } ?: error("INCASSA-005", "Ricarica non trovata", 404)
            if (!slip.flag("active")) error("INCASSA-007", "La ricarica non è più attiva")
            slip.addProperty("active", false)
            hype(mapOf("msg" to "Ricarica annullata", "code" to "OK"))
        }
        get("rest/incassa/barcode/{id}") {
            authorized()
            val slip = slips().firstOrNull { it.text("id") == params["id"] && it.text("provider") == "incassa" } ?: throw Reject(404, null)
            codePng(slip.text("code"), BarcodeFormat.EAN_13, 600, 240)
        }
        post("rest/sisal/qrcode") {
            authorized()
            val code = body.text("code")
            slips().firstOrNull { it.text("code") == code && it.text("provider") == "sisal" } ?: throw Reject(404, null)
            codePng(code, BarcodeFormat.QR_CODE, query["width"]?.toInt() ?: 300, query["height"]?.toInt() ?: 300)
        }
        get("rest/incassa/stores/within_bounds") {
            authorized()
            val top = query.number("top_left_lat"); val left = query.number("top_left_lng")
            val bottom = query.number("bottom_right_lat"); val right = query.number("bottom_right_lng")
            val centre = (top + bottom) / 2 to (left + right) / 2
            hype(section().getAsJsonArray("stores").map { it.asJsonObject }
                .filter { it["lat"].asDouble in bottom..top && it["lng"].asDouble in left..right }
                .map { store -> store.deepCopy().apply { addProperty("distance", km(centre, store["lat"].asDouble to store["lng"].asDouble)) } }
                .sortedBy { it["distance"].asFloat })
        }
    }

    private fun Call.section() = state.section("incassa")

    /** The slips created so far, oldest first. */
    private fun Call.slips(): List<JsonObject> =
        (section().getAsJsonArray("slips") ?: JsonArray().also { section().add("slips", it) }).map { it.asJsonObject }

    private fun Call.limits(): JsonObject =
        section().getAsJsonObject("limits").getAsJsonObject(params["provider"]) ?: refuse(404, "012", "Servizio non disponibile")

    private fun Call.depositsThisMonth(): Int {
        val month = LocalDate.now(ROME).withDayOfMonth(1).atStartOfDay(ROME).toInstant()
        return slips().count { it.text("provider") == params["provider"] && it.flag("active") && Instant.parse(it.text("created")) >= month }
    }

    private fun Call.createSlip(): Any {
        val provider = params.getValue("provider")
        val limits = limits()
        val amount = body["amount"]?.takeIf { !it.isJsonNull }?.asBigDecimal ?: error("IN_VR_101", "Inserisci l'importo")
        if (provider == "incassa") {
            val type = body.text("type")
            if (type.isEmpty()) error("INCASSA-001", "Tipo di operazione mancante")
            if (type != "deposit" && type != "withdraw") error("INCASSA-002", "Tipo di operazione non valido")
        }
        if (amount.signum() <= 0) error("INCASSA-003", "L'importo deve essere maggiore di 0")
        if (amount < limits["minAmount"].asBigDecimal || amount > limits["maxAmount"].asBigDecimal)
            error("INCASSA-004", "L'importo è fuori dai limiti della ricarica")
        if (depositsThisMonth() >= limits["maxDepositNumber"].asInt)
            error("INCASSA-004", "Hai raggiunto il numero massimo di ricariche del mese")

        val id = (slips().size + 1).toString()
        val created = Instant.now()
        val code = if (provider == "incassa") ean13("20" + id.padStart(10, '0')) else "SIS" + id.padStart(9, '0')
        section().getAsJsonArray("slips").add(JsonObject().apply {
            addProperty("id", id); addProperty("provider", provider); addProperty("amount", amount)
            addProperty("code", code); addProperty("created", created.toString()); addProperty("active", true)
        })
        return if (provider == "incassa") {
            hype(mapOf(
                "id" to id, "url_barcode" to "$base/rest/incassa/barcode/$id", "barcode_ean13" to code,
                "checkout_token" to state.newToken(), "expires_at" to created.plus(2, ChronoUnit.DAYS).toString(), "amount" to amount,
            ))
        } else {
            hype(mapOf(
                "description" to section().text("sisalDescription"),
                "iconId" to section().text("sisalIconId"), "qrCode" to code,
            ))
        }
    }

    /** Refuses with the network's status code and message (GeneralError in the envelope's data). */
    private fun error(status: String, motivation: String, http: Int = 400): Nothing =
        refuse(http, "011", motivation, mapOf("status" to status, "motivation" to motivation))

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun Map<String, String>.number(name: String): Double =
        get(name)?.toDoubleOrNull() ?: error("IN_AR_119", "Area della mappa non valida")

    /** Great-circle distance in km. */
    private fun km(a: Pair<Double, Double>, b: Pair<Double, Double>): Float {
        val (lat1, lng1) = Math.toRadians(a.first) to Math.toRadians(a.second)
        val (lat2, lng2) = Math.toRadians(b.first) to Math.toRadians(b.second)
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
        return (2 * 6371 * asin(sqrt(h))).toFloat()
    }
}
