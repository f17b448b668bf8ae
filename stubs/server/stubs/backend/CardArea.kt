/*
 * Bank backend replacement (stubs/README.md), payment card area. The data file's section cards
 * holds the customer's cards (number, CVV, PIN, expiry, status, graphic) and the prices of a physical
 * card. Card numbers, CVV and PIN leave only encrypted for the app's one-time RSA key, the way the
 * app decrypts them (a 3DES key wrapped with RSA/PKCS1, the data 3DES/ECB in hex). Each card's
 * settings carry the urls that switch it or one of its uses (ATM, POS, e-commerce, wallets) on or
 * off; activating the physical card takes its CVV; requesting it charges the shipping price. The
 * card images are plain placeholders drawn here in the card's colour.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO

object CardArea : Area {
    private const val BASE = "cards-service/v1/cards"
    internal val OPERATIONS = mapOf("ATM" to "Prelievi ATM", "POS" to "Pagamenti nei negozi", "ECOMMERCE" to "Pagamenti online", "TOKEN" to "Pagamenti con smartphone")

    override fun register(router: Router) = with(router) {
        get(BASE) {
            authorized()
            cards().map { view(it) }
        }
        get("$BASE/{id}/image/{side}") { image() }
        post("$BASE/pan") { secret { it.text("pan")!!.toByteArray().hex() to "panLength" } }
        post("$BASE/cvv") { secret { it.text("cvv")!!.toByteArray().hex() to "cvvLength" } }
        post("$BASE/encrypted-pin") { secret { it.text("pin")!! to "pinLength" } }
        get("$BASE/{id}/operations/{name}/{switch}") {
            authorized()
            val card = card(params["id"])
            if (params["name"] !in OPERATIONS) fail(404, "CRD004", "Operazione non prevista")
            card.array("disabledOperations").apply {
                remove(com.google.gson.JsonPrimitive(params["name"]))
                if (params["switch"] == "disable") add(params["name"])
            }
            1
        }
        get("$BASE/{id}/status/{switch}") {
            authorized()
            card(params["id"]).addProperty("frozen", params["switch"] == "disable")
            1
        }
        post("cards-service/v2/cards/activate") {
            authorized()
            val card = card(body.text("cardId"))
            activate(card, body.text("cvv"))
            1
        }
        // The card's own activation url, posted by the older card screens through the legacy layer.
        post("rest/$BASE/{id}/enable") {
            authorized()
            activate(card(params["id"]), body.text("cvv") ?: body.getAsJsonObject("data")?.text("cvv"))
            hype(null)
        }
        get("$BASE/physical") { requestPhysical("STANDARD") }
        post("$BASE/{serviceType}/demand") { requestPhysical(params.getValue("serviceType")) }
        post("$BASE/emit/{serviceType}/standard") { requestPhysical(params.getValue("serviceType")) }
        get("$BASE/shipping-price") {
            authorized()
            price(section()["shippingPrice"].asString)
        }
        get("centrico/conditions/v1/emission-card-price/{serviceType}/{profile}") {
            authorized()
            val prices = section().getAsJsonObject("emissionPrices")
            price((prices.getAsJsonObject(params["serviceType"]) ?: fail(404, "CRD005", "Servizio non previsto"))
                .text(params.getValue("profile")) ?: prices.getAsJsonObject(params["serviceType"]).text("default")!!)
        }
    }

    private fun Call.section() = state.section("cards")

    internal fun Call.cards() = section()["cards"].asJsonArray.map { it.asJsonObject }

    internal fun Call.card(id: String?) = cards().firstOrNull { it["id"].asString == id } ?: fail(404, "CRD001", "Carta non trovata")

    private fun price(value: String) = mapOf("value" to value, "currency" to mapOf("name" to "Euro", "symbol" to "€", "code" to "EUR"))

    /** A card as the app reads it (CardNuovoStart): masked number, settings with the urls that switch them. */
    internal fun Call.view(card: JsonObject): Map<String, Any?> {
        val id = card["id"].asInt
        val pan = card.text("pan")!!
        val disabled = card.array("disabledOperations").map { it.asString }
        val frozen = card.flag("frozen")
        val switchUrl = { path: String -> "$base/v1/rest/$BASE/$id/$path" }
        return mapOf(
            "id" to id, "cardStatus" to card.text("cardStatus"), "graphic" to card.text("graphic"),
            "firstName" to state.customer.getAsJsonObject("profile").text("name"),
            "lastName" to state.customer.getAsJsonObject("profile").text("surname"),
            "maskedPan" to "${pan.take(4)} **** **** ${pan.takeLast(4)}", "panmaskedapp" to "**** ${pan.takeLast(4)}",
            "expirationDate" to card.text("expirationDate"), "renewalDate" to card.text("expirationDate"), "requestDate" to card.text("requestDate"),
            "graphicImage" to "$base/$BASE/$id/image/front", "graphicImageBack" to "$base/$BASE/$id/image/back",
            "cardEnableAction" to "$base/rest/$BASE/$id/enable",
            "couldRequirePhysical" to (card.text("cardStatus") == "VIRTUAL"),
            "couldRequireFreeCard" to card.flag("freePhysical"),
            "tokens" to card.getAsJsonArray("tokens"),
            "setting" to mapOf(
                "action" to switchUrl("status/" + if (frozen) "enable" else "disable"),
                "enable" to !frozen,
                "operations" to OPERATIONS.map { (name, description) ->
                    mapOf("name" to name, "description" to description, "enable" to (name !in disabled),
                        "action" to switchUrl("operations/$name/" + if (name in disabled) "enable" else "disable"))
                },
            ),
        )
    }

    private fun Call.activate(card: JsonObject, cvv: String?) {
        if (card.text("cardStatus") != "PHYSICAL_REQUESTED") fail(400, "CRD002", "Non ci sono carte da attivare")
        if (cvv != card.text("cvv")) fail(400, "CRD003", "Il CVV non è corretto")
        card.addProperty("cardStatus", "PHYSICAL")
    }

    /** The physical card: the shipping price (free if the plan includes it) leaves the account. */
    internal fun Call.requestPhysical(serviceType: String): Any {
        authorized()
        val card = cards().firstOrNull { it.text("cardStatus") == "VIRTUAL" } ?: fail(400, "CRD006", "La carta fisica è già stata richiesta")
        val price = if (card.flag("freePhysical")) java.math.BigDecimal.ZERO else section()["shippingPrice"].asBigDecimal
        if (price.signum() > 0) payOut(price, "Carta fisica", "Spedizione carta fisica ($serviceType)", "crd", "CARD", "Commissioni")
        card.addProperty("cardStatus", "PHYSICAL_REQUESTED")
        card.addProperty("requestDate", java.time.LocalDate.now(ROME).toString())
        return 1
    }

    /**
     * A card secret (hex of its bytes) encrypted for the app's public key: the first card's number,
     * CVV or PIN, padded with F to whole 3DES blocks, with its length.
     */
    internal fun Call.secret(pick: (JsonObject) -> Pair<String, String>): Any {
        authorized()
        val publicKey = runCatching {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(body.text("publicKey"))))
        }.getOrNull() ?: fail(400, "CRD007", "Chiave pubblica non valida")
        val card = cards().first()
        val (hex, lengthName) = pick(card)
        val length = if (lengthName == "pinLength") hex.length else hex.length / 2
        val padded = hex.uppercase().padEnd((hex.length + 15) / 16 * 16, 'F')
        val key = ByteArray(24).also { SecureRandom().nextBytes(it) }
        val data = Cipher.getInstance("DESede/ECB/NoPadding").run {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "DESede"))
            doFinal(padded.chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        }
        val wrapped = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.ENCRYPT_MODE, publicKey)
            doFinal(key)
        }
        val dataName = mapOf("panLength" to "encryptPan", "cvvLength" to "encryptCvv", "pinLength" to "encryptPin").getValue(lengthName)
        return mapOf("encryptKey" to Base64.getEncoder().encodeToString(wrapped), dataName to data.hex().uppercase(), lengthName to length.toString())
    }

    /** A placeholder picture of the card's front or back, in the card's colour. */
    internal fun Call.image(): Any {
        val card = card(params["id"])
        val image = BufferedImage(320, 202, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.decode(card.text("color") ?: "#2E2A5C")
            fillRect(0, 0, 320, 202)
            color = Color.WHITE
            if (params["side"] == "back") fillRect(0, 30, 320, 36) else drawString("**** ${card.text("pan")!!.takeLast(4)}", 24, 170)
            dispose()
        }
        contentType = "image/png"
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }
}
