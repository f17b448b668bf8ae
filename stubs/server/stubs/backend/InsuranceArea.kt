/*
 * Bank backend replacement (stubs/README.md), insurance area (job J26): the insurance categories the
 * customer can add, the customer's policies (active or expired by their expiry date; the premium
 * plan's travel cover and the partner's policy) and the partner's subscription id for the
 * customer's plan, and the vehicle quote (legacy layer): its steps (the declaration accepted, the
 * vehicle kinds, the form prefilled from the customer, the partners, their privacy page, drive types
 * and documents), the yearly price of the third-party cover and of the fuller option, from the
 * vehicle kind, the driver's age, years of licence and the drive type chosen; each quote
 * is kept, and one saved with the chosen covers is listed until deleted. Data in the data file's "insurance" section; the premium plan's details page is
 * a CMS json page (ContentArea). Envelope answers under /rest/; the partner's id at the host root.
 */
package stubs.backend

import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.temporal.ChronoUnit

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
        post("rest/insurance/vehicle/fastquote") {
            authorized()
            hype(quote())
        }
        post("rest/insurance/vehicle/fastquote/save") {
            authorized()
            hype(save())
        }
        // The saved quotes, as the vehicle section lists them
        get("rest/insurance/fastquote/u") {
            authorized()
            hype(insurance().getAsJsonArray("saved") ?: emptyList<Any>())
        }
        get("rest/insurance/fastquote/u/{id}") {
            authorized()
            hype(recap(insurance().getAsJsonArray("saved")?.map { it.asJsonObject }?.firstOrNull { it.str("id") == params["id"] } ?: refuse(404, "011", "Preventivo non trovato")))
        }
        delete("rest/insurance/fastquote/u/{id}") {
            authorized()
            val saved = insurance().getAsJsonArray("saved")
            val entry = saved?.firstOrNull { it.asJsonObject.str("id") == params["id"] } ?: refuse(404, "011", "Preventivo non trovato")
            saved.remove(entry)
            hype(entry)
        }
        // The vehicle quote's steps before the price (legacy layer): the declaration the customer accepts, the
        // vehicle kinds, the form prefilled from the customer, the lists it picks from, the partners (a
        // non-owner gets those that quote non-owners), their privacy page and drive types, and their documents.
        get("rest/insurance/fastquote/contract") {
            authorized()
            hype(listOf(mapOf("key" to "contractToSign", "value" to quoting().str("contract")), mapOf("key" to "link", "value" to "$base/web/insurance/vehicle/contract.pdf")))
        }
        post("rest/insurance/fastquote/contract") {
            authorized()
            quoting().addProperty("contractAccepted", LocalDate.now(ROME).toString())
            hype(true)
        }
        get("rest/insurance/category/vehicle") {
            authorized()
            hype(vehicles().map { mapOf("id" to it["id"].asInt, "name" to it.str("name"), "description" to it.str("description"), "link" to "$base/v1/rest/insurance/fastquote/${it.str("type")}") })
        }
        get("rest/insurance/fastquote/{type}") {
            authorized()
            val type = vehicles().firstOrNull { it.str("type") == params["type"] }?.str("type") ?: refuse(404, "011", "Veicolo non valido")
            val profile = state.customer.getAsJsonObject("profile")
            hype(mapOf("type" to type, "dateOfBirth" to profile.str("birthDate"), "email" to state.email, "phone" to profile.str("mobile")?.replace(" ", ""), "owner" to true))
        }
        get("rest/insurance/util/occupations/{type}") { authorized(); hype(quoting()["occupations"]) }
        get("rest/insurance/util/civilStatus/{type}") { authorized(); hype(quoting()["civilStatuses"]) }
        get("rest/insurance/vehicle/partner") {
            authorized()
            hype(providers().filter { query["owner"] != "false" || it.flag("nonOwners") }
                .map { mapOf("name" to it.str("name"), "description" to it.str("description"), "logoUrl" to url(it.str("logo")!!)) })
        }
        get("rest/insurance/{partner}/privacy") {
            authorized()
            val privacy = provider(params["partner"]).getAsJsonObject("privacy")
            hype(mapOf("title" to privacy.str("title"), "description" to privacy.str("description"), "issuer" to privacy.str("issuer"),
                "privacyDisclaimer" to mapOf("value" to privacy.str("value"), "link" to privacy.str("link"), "content" to "$base/web/insurance/vehicle/privacy.pdf")))
        }
        get("rest/v2/insurance/fastquote/{partner}/drivetype/{vehicle}") {
            authorized()
            hype(provider(params["partner"]).getAsJsonArray("driveTypes").map { it.asJsonObject }.map { mapOf("key" to it.str("key"), "title" to it.str("title"), "body" to it.str("body")) })
        }
        get("rest/v2/insurance/fastquote/{partner}/drivetype/help/{vehicle}") {
            authorized()
            hype(provider(params["partner"]).getAsJsonArray("driveTypes").map { it.asJsonObject }.map { mapOf("key" to it.str("key"), "value" to "${it.str("title")}: ${it.str("body")}") })
        }
        get("web/insurance/vehicle/{document}") {
            val lines = quoting().getAsJsonObject("documents").getAsJsonArray(params["document"])?.map { it.asString } ?: throw Reject(404, null)
            Binary("application/pdf", MovementsArea.pdf(lines))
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

    private val PLATE = Regex("[A-Z]{2}[0-9]{3}[A-Z]{2}|[A-Z]{2}[0-9]{5}")
    private val BASE = mapOf("car" to 420, "motorcycle" to 240, "van" to 610)

    private fun Call.quote(): Map<String, Any?> {
        val type = body.str("type")?.lowercase()
        val yearly = BASE[type] ?: refuse(400, "011", "Tipo di veicolo non valido")
        val plate = body.str("plate")?.uppercase()?.replace(" ", "")?.takeIf { PLATE.matches(it) } ?: refuse(400, "011", "Targa non valida")
        val today = LocalDate.now(ROME)
        val age = body.str("dateOfBirth")?.let { runCatching { ChronoUnit.YEARS.between(LocalDate.parse(it), today) }.getOrNull() }
            ?: refuse(400, "011", "Data di nascita non valida")
        val licence = body.str("licenseYear")?.toIntOrNull()?.let { today.year - it } ?: refuse(400, "011", "Anno della patente non valido")
        if (age < 18 || licence < 0 || age - licence < 18) refuse(400, "011", "Età o anno della patente non validi")
        // The drive type chosen lowers the price by its factor (the partner's data; none chosen counts as free drive)
        val drive = providers().firstOrNull { it.str("name").equals(body.str("partnerName"), ignoreCase = true) }?.getAsJsonArray("driveTypes")
            ?.map { it.asJsonObject }?.firstOrNull { it.str("key") == body.str("driveType") }?.get("factor")?.asDouble ?: 1.0
        val rca = BigDecimal(yearly * (if (age < 25) 1.5 else 1.0) * (if (licence < 3) 1.3 else 1.0) * drive).setScale(2, RoundingMode.HALF_UP)
        val theft = (rca * BigDecimal("0.35")).setScale(2, RoundingMode.HALF_UP)
        val provider = mapOf("description" to "Partner Assicurazioni", "imageUri" to url("/img/partner-logo.png"))
        fun guarantee(code: String, description: String, price: BigDecimal) = mapOf("code" to code, "description" to description,
            "priceOriginal" to price.toDouble(), "priceDiscounted" to (price * BigDecimal("0.9")).setScale(2, RoundingMode.HALF_UP).toDouble(), "selected" to (code == "RCA"))
        val quotes = insurance().getAsJsonArray("quotes") ?: com.google.gson.JsonArray().also { insurance().add("quotes", it) }
        val quote = mapOf("quoteId" to "Q${quotes.size() + 1}", "canBeSaved" to true, "issuingCompany" to "Partner Assicurazioni",
            "paymentFrequency" to listOf("yearly"), "vehicle" to mapOf("description" to plate), "request" to mapOf("description" to plate),
            "guarantees" to listOf(mapOf("paymentFrequency" to "yearly", "options" to listOf(
                mapOf("id" to "BASE", "code" to "BASE", "description" to "Responsabilità civile", "provider" to provider,
                    "guarantee" to listOf(guarantee("RCA", "Responsabilità civile", rca))),
                mapOf("id" to "PLUS", "code" to "PLUS", "description" to "Responsabilità civile, furto e incendio", "provider" to provider,
                    "guarantee" to listOf(guarantee("RCA", "Responsabilità civile", rca), guarantee("FI", "Furto e incendio", theft))),
            ))))
        quotes.add(Gson().toJsonTree(quote).asJsonObject.apply { addProperty("type", type); addProperty("partnerName", body.str("partnerName")) })
        return quote
    }

    /** Saves a quote with the options the customer chose: its price is the sum of the chosen covers. */
    private fun Call.save(): Map<String, Any?> {
        val quote = insurance().getAsJsonArray("quotes")?.map { it.asJsonObject }?.firstOrNull { it.str("quoteId") == body.str("quoteId") }
            ?: refuse(404, "011", "Preventivo non trovato")
        val chosen = body.getAsJsonArray("guarantees")?.flatMap { g -> g.asJsonObject.getAsJsonArray("options")?.flatMap { o ->
            o.asJsonObject.getAsJsonArray("guarantee")?.map { it.asJsonObject }.orEmpty() }.orEmpty() }.orEmpty()
        if (chosen.none { it.str("code") == "RCA" }) refuse(400, "011", "La responsabilità civile è obbligatoria")
        val amount = chosen.sumOf { it.decimal("priceDiscounted") ?: BigDecimal.ZERO }
        val saved = insurance().getAsJsonArray("saved") ?: com.google.gson.JsonArray().also { insurance().add("saved", it) }
        val plate = quote.getAsJsonObject("vehicle").str("description")
        val entry = mapOf("id" to "S${saved.size() + 1}", "quoteId" to quote.str("quoteId"), "name" to "Preventivo $plate", "so" to quote.str("type"),
            "description" to chosen.joinToString { it.str("description").orEmpty() }, "amount" to amount.toPlainString())
        saved.add(Gson().toJsonTree(entry))
        return recap(Gson().toJsonTree(entry).asJsonObject)
    }

    /** A saved quote as its recap reads it (PreventivoBean): the quote, the price of the covers chosen, the vehicle. */
    private fun Call.recap(entry: com.google.gson.JsonObject): Map<String, Any?> {
        val quote = insurance().getAsJsonArray("quotes")?.map { it.asJsonObject }?.firstOrNull { it.str("quoteId") == entry.str("quoteId") }
            ?: refuse(404, "011", "Preventivo non trovato")
        val amount = entry.decimal("amount")!!.toDouble()
        return mapOf("quoteId" to quote.str("quoteId"), "saveId" to entry.str("id"), "amount" to amount, "amountDiscounted" to amount,
            "request" to mapOf("partnerName" to quote.str("partnerName"), "plate" to quote.getAsJsonObject("vehicle").str("description")),
            "vehicle" to quote["vehicle"], "canBePay" to true, "renewal" to false)
    }

    private fun Call.insurance() = state.section("insurance")

    private fun Call.quoting() = insurance().getAsJsonObject("vehicleQuote")

    private fun Call.vehicles() = quoting().getAsJsonArray("vehicles").map { it.asJsonObject }

    private fun Call.providers() = quoting().getAsJsonArray("providers").map { it.asJsonObject }

    private fun Call.provider(name: String?) = providers().firstOrNull { it.str("name").equals(name, ignoreCase = true) } ?: refuse(404, "011", "Partner non trovato")
}
