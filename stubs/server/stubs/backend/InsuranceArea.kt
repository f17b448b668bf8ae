/*
 * Bank backend replacement (stubs/README.md), insurance area: the insurance categories the
 * customer can add, the customer's policies (active or expired by their expiry date; the premium
 * plan's travel cover and the partner's policy) and the partner's subscription id for the
 * customer's plan, and the vehicle quote (legacy layer): its steps (the declaration accepted, the
 * vehicle kinds, the form prefilled from the customer, the partners, their privacy page, drive types
 * and documents), the yearly price of the third-party cover and of the fuller option, from the
 * vehicle kind, the driver's age, years of licence and the drive type chosen, and the partner's further
 * covers offered with an option (each at its rate of the option's third-party cover); each quote is kept
 * with what was asked, and one saved with the chosen covers (priced as offered) is listed until deleted
 * or bought (paid from the account with the SMS code, then held as a policy for a year); a smartphone
 * policy's receipt photo is kept by its certificate. Data in the data file's "insurance" section; the
 * premium plan's details page is a CMS json page (ContentArea). Envelope answers under /rest/; the partner's id at the host root.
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
        // A smartphone policy's receipt photo: the multipart's "file" part, kept by certificate
        post("rest/insurance/u/receipt/{certificate}") {
            authorized()
            val image = part("file") ?: refuse(400, "400", "Scontrino mancante")
            val receipts = insurance().getAsJsonObject("receipts") ?: com.google.gson.JsonObject().also { insurance().add("receipts", it) }
            receipts.addProperty(params.getValue("certificate"), String(image, Charsets.ISO_8859_1))
            hype(null)
        }
        post("rest/insurance/vehicle/fastquote") {
            authorized()
            hype(quote())
        }
        // The partner's further covers offered with an option of a quote, priced on the option's third-party cover
        get("rest/insurance/vehicle/fastquote/{quoteId}/additional/{option}") {
            authorized()
            hype(additional())
        }
        post("rest/insurance/vehicle/fastquote/save") {
            authorized()
            hype(save())
        }
        // A saved quote bought: paid from the account once the SMS code confirms it, then held as a policy for a year
        post("rest/insurance/vehicle/fastquote/buy") {
            authorized()
            hype(buy())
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
        // The partner chosen quotes; the drive type chosen lowers the price by its factor (none chosen counts as free drive)
        val partner = provider(body.str("partnerName"))
        val drive = partner.getAsJsonArray("driveTypes").map { it.asJsonObject }.firstOrNull { it.str("key") == body.str("driveType") }?.get("factor")?.asDouble ?: 1.0
        val rca = BigDecimal(yearly * (if (age < 25) 1.5 else 1.0) * (if (licence < 3) 1.3 else 1.0) * drive).setScale(2, RoundingMode.HALF_UP)
        val theft = (rca * BigDecimal("0.35")).setScale(2, RoundingMode.HALF_UP)
        val quotes = insurance().getAsJsonArray("quotes") ?: com.google.gson.JsonArray().also { insurance().add("quotes", it) }
        val quoteId = "Q${quotes.size() + 1}"
        // Its options lead to the partner's further covers (the uri the app reads them from)
        val provider = partner(partner) + ("uri" to "$base/rest/insurance/vehicle/fastquote/$quoteId/additional")
        val quote = mapOf("quoteId" to quoteId, "canBeSaved" to true, "issuingCompany" to partner.str("description"),
            "paymentFrequency" to listOf("yearly"), "vehicle" to mapOf("description" to plate), "request" to mapOf("description" to plate),
            "guarantees" to listOf(mapOf("paymentFrequency" to "yearly", "options" to listOf(
                mapOf("id" to "BASE", "code" to "BASE", "description" to "Responsabilità civile", "provider" to provider,
                    "guarantee" to listOf(guarantee("RCA", "Responsabilità civile", "e964", rca, true))),
                mapOf("id" to "PLUS", "code" to "PLUS", "description" to "Responsabilità civile, furto e incendio", "provider" to provider,
                    "guarantee" to listOf(guarantee("RCA", "Responsabilità civile", "e964", rca, true), guarantee("FI", "Furto e incendio", "e965", theft, false))),
            ))))
        // Kept with what was asked (the form), for the recap and the partner's further covers
        quotes.add(Gson().toJsonTree(quote).asJsonObject.apply { addProperty("type", type); addProperty("partnerName", partner.str("name")); add("form", body) })
        return quote
    }

    /** A cover as the quote offers it: its yearly price and the partner's 10% off it. */
    private fun guarantee(code: String?, description: String?, icon: String?, price: BigDecimal, selected: Boolean) = mapOf("code" to code, "description" to description, "icon" to icon,
        "priceOriginal" to price.toDouble(), "priceDiscounted" to (price * BigDecimal("0.9")).setScale(2, RoundingMode.HALF_UP).toDouble(), "selected" to selected)

    /** The partner as the quote and its recap show it. */
    private fun Call.partner(partner: com.google.gson.JsonObject) = mapOf("description" to partner.str("description"), "imageUri" to url(partner.str("logo")!!),
        "logoUri" to url(partner.str("logo")!!), "disclaimer" to partner.getAsJsonObject("privacy").str("value"))

    /** The partner's further covers for an option of a kept quote, each priced at its rate of the option's third-party cover; kept as offered. */
    private fun Call.additional(): Map<String, Any?> {
        val quote = kept(params["quoteId"])
        val partner = provider(quote.str("partnerName"))
        val rca = quote.options().firstOrNull { it.str("code") == params["option"] }?.getAsJsonArray("guarantee")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("code") == "RCA" }?.decimal("priceOriginal") ?: refuse(404, "011", "Opzione non trovata")
        val offers = partner.getAsJsonArray("additionals").map { it.asJsonObject }.map {
            guarantee(it.str("code"), it.str("description"), it.str("icon"), (rca * it.decimal("rate")!!).setScale(2, RoundingMode.HALF_UP), false)
        }
        quote.add("additional", Gson().toJsonTree(offers))
        return mapOf("quoteId" to quote.str("quoteId"), "canBeSaved" to true, "issuingCompany" to partner.str("description"), "paymentFrequency" to listOf("yearly"),
            "guarantees" to listOf(mapOf("paymentFrequency" to "yearly", "options" to offers.map {
                mapOf("id" to it["code"], "code" to it["code"], "description" to it["description"], "provider" to partner(partner), "guarantee" to listOf(it))
            })))
    }

    /** Saves a quote with the covers the customer chose among those offered: its price is the sum of their prices as offered. */
    private fun Call.save(): Map<String, Any?> {
        val quote = kept(body.str("quoteId"))
        val offered = quote.options().flatMap { it.getAsJsonArray("guarantee").map { g -> g.asJsonObject } } + quote.getAsJsonArray("additional")?.map { it.asJsonObject }.orEmpty()
        val chosen = body.getAsJsonArray("guarantees")?.flatMap { g -> g.asJsonObject.getAsJsonArray("options")?.flatMap { o ->
            o.asJsonObject.getAsJsonArray("guarantee")?.map { it.asJsonObject }.orEmpty() }.orEmpty() }.orEmpty()
            .map { c -> offered.firstOrNull { it.str("code") == c.str("code") } ?: refuse(400, "011", "Garanzia non offerta") }.distinctBy { it.str("code") }
        if (chosen.none { it.str("code") == "RCA" }) refuse(400, "011", "La responsabilità civile è obbligatoria")
        val amount = chosen.sumOf { it.decimal("priceDiscounted")!! }
        val saved = insurance().getAsJsonArray("saved") ?: com.google.gson.JsonArray().also { insurance().add("saved", it) }
        val plate = quote.getAsJsonObject("vehicle").str("description")
        val entry = mapOf("id" to "S${saved.size() + 1}", "quoteId" to quote.str("quoteId"), "name" to "Preventivo $plate", "so" to quote.str("type"),
            "description" to chosen.joinToString { it.str("description").orEmpty() }, "amount" to amount.toPlainString(), "covers" to chosen)
        saved.add(Gson().toJsonTree(entry))
        return recap(Gson().toJsonTree(entry).asJsonObject)
    }

    /** A saved quote as its recap reads it (PreventivoBean): what was asked, the partner, the covers chosen and their price, the vehicle. */
    private fun Call.recap(entry: com.google.gson.JsonObject): Map<String, Any?> {
        val quote = kept(entry.str("quoteId"))
        val amount = entry.decimal("amount")!!.toDouble()
        val request = quote.getAsJsonObject("form").deepCopy().apply { addProperty("plate", quote.getAsJsonObject("vehicle").str("description")); addProperty("partnerName", quote.str("partnerName")) }
        return mapOf("productId" to quote.str("quoteId"), "quoteId" to quote.str("quoteId"), "saveId" to entry.str("id"), "amount" to amount, "amountDiscounted" to amount,
            "request" to request, "vehicle" to quote["vehicle"], "provider" to listOf(partner(provider(quote.str("partnerName")))),
            "guarantees" to listOf(mapOf("paymentFrequency" to "yearly", "options" to listOf(mapOf("guarantee" to entry["covers"])))), "canBePay" to true, "renewal" to false)
    }

    private fun Call.buy(): Map<String, Any?> {
        val saved = insurance().getAsJsonArray("saved")
        val entry = saved?.map { it.asJsonObject }?.firstOrNull { it.str("id") == body.str("saveId") } ?: refuse(404, "011", "Preventivo non trovato")
        val quote = kept(entry.str("quoteId"))
        strongAuth(query["requestId"], query["otp"], legacy = true)
        val name = "Polizza ${quote.getAsJsonObject("vehicle").str("description")}"
        payOut(entry.decimal("amount")!!, provider(quote.str("partnerName")).str("description")!!, name, "ins", "INSURANCE", "Assicurazioni", legacy = true)
        saved.remove(entry)
        insurance().getAsJsonArray("policies").add(Gson().toJsonTree(mapOf("id" to "POL-${entry.str("id")}", "name" to name, "so" to entry.str("so"),
            "description" to entry.str("description"), "amount" to entry.str("amount"), "vehicleInsuranceId" to entry.str("id"),
            "created_at" to "0d", "activated_at" to "0d", "updated_at" to "0d", "expires_at" to "+365d")))
        return recap(entry)
    }

    private fun Call.kept(quoteId: String?) = insurance().getAsJsonArray("quotes")?.map { it.asJsonObject }?.firstOrNull { it.str("quoteId") == quoteId }
        ?: refuse(404, "011", "Preventivo non trovato")

    private fun com.google.gson.JsonObject.options() = getAsJsonArray("guarantees").flatMap { it.asJsonObject.getAsJsonArray("options").map { o -> o.asJsonObject } }

    private fun Call.insurance() = state.section("insurance")

    private fun Call.quoting() = insurance().getAsJsonObject("vehicleQuote")

    private fun Call.vehicles() = quoting().getAsJsonArray("vehicles").map { it.asJsonObject }

    private fun Call.providers() = quoting().getAsJsonArray("providers").map { it.asJsonObject }

    private fun Call.provider(name: String?) = providers().firstOrNull { it.str("name").equals(name, ignoreCase = true) } ?: refuse(404, "011", "Partner non trovato")
}
