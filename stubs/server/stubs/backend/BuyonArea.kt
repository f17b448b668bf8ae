/*
 * Bank backend replacement (stubs/README.md), merchant cashback shop area (BuyOn): the shops
 * (by category, paged, by search, one by id), the customer's enrolment (their subject id, used in the
 * redirect to a shop, whose visits it records), the purchases made through the shops with their cashback, the cashback paid
 * out, and the request to pay out the confirmed cashback (from 10 euro). Data in the "buyon" section.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate

object BuyonArea : Area {
    /** The least confirmed cashback that can be paid out. */
    private val MINIMUM = BigDecimal("10")

    override fun register(router: Router) = with(router) {
        // Legacy layer (ApiHypeV2 / HypeDataManager): /rest/
        get("rest/buyon/enable") {
            authorized()
            if (!section().flag("enabled")) refuse(400, "20", "Cashback non disponibile")
            hype(true)
        }
        get("rest/buyon/signup") {
            authorized()
            if (!section().flag("enabled")) refuse(400, "20", "Cashback non disponibile")
            hype(mapOf("fields" to subject()))
        }
        get("rest/buyon/shops/categories") { authorized(); hype(shops().flatMap { it.strings("categoryNames") }.distinct()) }
        get("rest/buyon/shops") {
            authorized()
            val category = query["category"].orEmpty()
            hype(paged(shops().filter { category.isEmpty() || category in it.strings("categoryNames") }))
        }
        get("rest/buyon/shops/search/{query}") {
            authorized()
            val text = params.getValue("query").lowercase()
            val found = shops().filter { it.text("name").lowercase().contains(text) }
            hype(found.flatMap { it.strings("categoryNames") }.distinct().map { c ->
                mapOf("category" to c, "shops" to found.filter { c in it.strings("categoryNames") })
            })
        }
        get("rest/buyon/shops/{id}") {
            authorized()
            hype(shops().firstOrNull { it.text("shopId") == params["id"] } ?: refuse(404, "012", "Negozio non trovato"))
        }
        // The page the app opens for a shop: the enrolled customer's visit is recorded (purchases made
        // there earn cashback), then the browser goes on to the shop (with the offer's coupon, if any)
        get("rest/public/buyon/redirect/{shopId}/{subject}") {
            val shop = shops().firstOrNull { it.text("shopId") == params["shopId"] } ?: throw Reject(404, null)
            if (section().text("subject").isEmpty() || params["subject"] != section().text("subject")) throw Reject(403, null)
            val offer = query["offertId"]?.let { id ->
                shop.getAsJsonArray("offers")?.map { it.asJsonObject }?.firstOrNull { it.text("offerId") == id } ?: throw Reject(404, null)
            }
            val visits = section().getAsJsonArray("visits") ?: JsonArray().also { section().add("visits", it) }
            visits.add(JsonObject().apply {
                addProperty("shopId", shop.text("shopId")); addProperty("offerId", offer?.text("offerId"))
                addProperty("date", LocalDate.now(ROME).toString())
            })
            val target = shop.text("url") + (offer?.let { "?coupon=" + it.text("coupon") } ?: "")
            contentType = "text/html; charset=utf-8"
            "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$target\"></head>" +
                "<body><a href=\"$target\">${shop.text("name")}</a></body></html>"
        }
        get("rest/buyon/user/purchases") { authorized(); hype(paged(purchases())) }
        get("rest/buyon/user/payments") { authorized(); hype(paged(payments().reversed())) }
        get("rest/buyon/cashback/amount") {
            authorized()
            hype(mapOf(
                "active" to sum(purchases().filter { it.text("type") == "COMPLETED" && !it.flag("requested") }),
                "pending" to payments().filter { it.text("status") == "PENDING" }.fold(BigDecimal.ZERO) { t, p -> t + BigDecimal(p.text("cashback")) },
                "denied" to sum(purchases().filter { it.text("type") == "DENIED" }),
            ).mapValues { it.value.toPlainString() })
        }
        get("rest/buyon/cashback/request") {
            authorized()
            val confirmed = purchases().filter { it.text("type") == "COMPLETED" && !it.flag("requested") }
            val amount = sum(confirmed)
            if (confirmed.isEmpty()) refuse(400, "20", "Cashback non disponibile")
            if (amount < MINIMUM) refuse(400, "16", "Importo minimo non raggiunto")
            confirmed.forEach { it.addProperty("requested", true) }
            val payment = JsonObject().apply {
                addProperty("cashback", amount.toPlainString())
                addProperty("net-cashback", amount.toPlainString())
                addProperty("payment_date", LocalDate.now(ROME).toString())
                addProperty("status", "PENDING")
                add("transactions", JsonArray().also { list -> confirmed.forEach { list.add(it.deepCopy()) } })
            }
            section().getAsJsonArray("payments").add(payment)
            hype(payment)
        }
    }

    private fun Call.section() = state.section("buyon")

    private fun Call.shops() = section().getAsJsonArray("shops").map { it.asJsonObject }

    private fun Call.purchases() = section().getAsJsonArray("purchases").map { it.asJsonObject }

    private fun Call.payments() = section().getAsJsonArray("payments").map { it.asJsonObject }

    /** The customer's subject id at the shop network, made when they first enrol. */
    private fun Call.subject(): String =
        section().text("subject").ifEmpty { ("BY" + state.customer.text("ibCode")).also { section().addProperty("subject", it) } }

    /** The page asked for by index (items already shown) and limit. */
    private fun <T> Call.paged(list: List<T>): List<T> {
        val index = query["index"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: list.size
        return list.drop(index).take(limit)
    }

    private fun sum(list: List<JsonObject>) = list.fold(BigDecimal.ZERO) { t, p -> t + BigDecimal(p.text("cashback")) }

    private fun JsonObject.strings(name: String) = getAsJsonArray(name)?.map { it.asString }.orEmpty()

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
