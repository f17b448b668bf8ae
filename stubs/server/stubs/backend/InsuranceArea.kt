/*
 * Bank backend replacement (stubs/README.md), insurance area (job J26): the insurance categories the
 * customer can add, the customer's policies (active or expired by their expiry date; the premium
 * plan's travel cover and the partner's policy) and the partner's subscription id for the
 * customer's plan, and the vehicle quote (legacy layer): the yearly price of the third-party cover
 * and of the fuller option, from the vehicle kind, the driver's age and years of licence; each quote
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
        delete("rest/insurance/fastquote/u/{id}") {
            authorized()
            val saved = insurance().getAsJsonArray("saved")
            val entry = saved?.firstOrNull { it.asJsonObject.str("id") == params["id"] } ?: refuse(404, "011", "Preventivo non trovato")
            saved.remove(entry)
            hype(entry)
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
        val rca = BigDecimal(yearly * (if (age < 25) 1.5 else 1.0) * (if (licence < 3) 1.3 else 1.0)).setScale(2, RoundingMode.HALF_UP)
        val theft = (rca * BigDecimal("0.35")).setScale(2, RoundingMode.HALF_UP)
        val provider = mapOf("description" to "Partner Assicurazioni", "imageUri" to "$base/rest/img/partner-logo.png")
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
        return mapOf("quoteId" to quote.str("quoteId"), "saveId" to entry["id"], "amount" to amount.toDouble(), "amountDiscounted" to amount.toDouble(),
            "request" to mapOf("partnerName" to quote.str("partnerName"), "plate" to plate), "vehicle" to quote["vehicle"], "canBePay" to true, "renewal" to false)
    }

    private fun Call.insurance() = state.section("insurance")
}
