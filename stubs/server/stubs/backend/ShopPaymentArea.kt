/*
 * Bank backend replacement (stubs/README.md), pay-in-a-shop area (P2B): the merchants of the data
 * file's section shops, found by their code (alias) or by distance from the customer's position,
 * and the payment to one of them, which asks for the SMS code and takes the amount from the account. An unknown code is
 * refused with P2B001, which the app reads as "merchant not found".
 */
package stubs.backend

import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object ShopPaymentArea : Area {
    override fun register(router: Router) = with(router) {
        get("payments/p2b-service/v1/merchant/{alias}") {
            authorized()
            shop(merchant(params.getValue("alias")), null)
        }
        get("payments/p2b-service/v1/closest-merchants") {
            authorized()
            val lat = query["latitude"]?.toDoubleOrNull() ?: fail(400, "P2B002", "Posizione non valida")
            val lon = query["longitude"]?.toDoubleOrNull() ?: fail(400, "P2B002", "Posizione non valida")
            val radius = state.section("shops")["radiusMeters"].asInt
            merchants().map { it to distance(lat, lon, it["latitude"].asDouble, it["longitude"].asDouble) }
                .filter { it.second <= radius }.sortedBy { it.second }.map { (m, d) -> shop(m, d) }
        }
        post("payments/p2b-service/v1") {
            authorized()
            val merchant = merchant(body.text("alias"))
            val amount = body.decimal("amount") ?: fail(400, "PAY002", "Importo non valido")
            strongAuth(body.text("requestId"), body.text("otp"))
            val movement = payOut(amount, merchant.text("name")!!, "Pagamento in negozio", "p2b", "P2B", merchant.text("category") ?: "Shopping")
            state.area("shops").array("payments").add(JsonObject().apply {
                addProperty("alias", merchant.text("alias"))
                addProperty("amount", amount.money())
                addProperty("movementId", movement["id"].asLong)
            })
            mapOf("id" to movement["id"].asLong, "amount" to amount.money(), "alias" to merchant.text("alias"))
        }
    }

    private fun Call.merchants() = state.section("shops")["merchants"].asJsonArray.map { it.asJsonObject }

    private fun Call.merchant(alias: String?) =
        merchants().firstOrNull { it.text("alias").equals(alias?.trim(), ignoreCase = true) } ?: fail(404, "P2B001", "Esercente non trovato")

    private fun shop(m: JsonObject, distance: Int?) =
        mapOf("alias" to m.text("alias"), "name" to m.text("name"), "address" to m.text("address"), "city" to m.text("city"), "distance" to distance)

    /** Metres between two points (haversine). */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Int {
        val r = 6_371_000.0
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return (2 * r * asin(sqrt(a))).toInt()
    }
}
