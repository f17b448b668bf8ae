/*
 * Bank backend replacement (stubs/README.md), the legacy layer's (/rest/) side of the payment card,
 * which the older card screen (it.hype.app.mvp.card, the graph's cardFragment) reads: the cards (the same cards
 * and card view as CardArea, with image and switch urls on the legacy layer, as the screen cuts them
 * after "v1/rest"), their pictures, the encrypted number, CVV and PIN, the physical card's request, the switches of the card
 * and of its uses, which answer the card as it now is, and the card's data for Google Pay's push
 * provisioning (its number and expiry under a one-time AES key, wrapped for the card network's RSA
 * key, which this backend holds in its place).
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

object LegacyCardArea : Area {
    private const val CARDS = "rest/your/cards"

    private val network by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

    override fun register(router: Router) = with(router) {
        get("rest/wallet/cards/gpay/tavinfo") {
            authorized()
            val card = with(CardArea) { cards().first() }
            if (card.flag("frozen")) refuse(400, "011", "Carta bloccata", mapOf("status" to "CRD008", "motivation" to "La carta è bloccata"))
            val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val data = Cipher.getInstance("AES/GCM/NoPadding").run {
                init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
                iv + doFinal(Gson().toJson(mapOf("fpan" to card.text("pan"), "exp" to card.text("expirationDate"))).toByteArray())
            }
            val wrapped = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding").run { init(Cipher.ENCRYPT_MODE, network.public); doFinal(key.encoded) }
            val b64 = Base64.getEncoder()
            hype(mapOf("issuerInitiatedDigitizationData" to mapOf(
                "cardInfo" to mapOf(
                    "publicKeyFingerprint" to MessageDigest.getInstance("SHA-256").digest(network.public.encoded).hex(),
                    "encryptedKey" to b64.encodeToString(wrapped), "encryptedData" to b64.encodeToString(data),
                ),
                "tokenizationAuthenticationValue" to b64.encodeToString(ByteArray(20).also { SecureRandom().nextBytes(it) }),
            )))
        }
        // The physical card asked for from the older card screens: CardArea's request, answered with the card.
        get("rest/your/card/request") {
            authorized()
            val card = with(CardArea) { cards() }.firstOrNull { it.text("cardStatus") == "VIRTUAL" }
                ?: refuse(400, "011", "Carta già richiesta", mapOf("status" to "CRD006", "motivation" to "La carta fisica è già stata richiesta"))
            with(CardArea) { requestPhysical("STANDARD") }
            hype(legacy(card))
        }
        get(CARDS) {
            authorized()
            hype(with(CardArea) { cards().map { legacy(it) } })
        }
        get("$CARDS/{id}/image/{side}") { authorized(); with(CardArea) { image() } }
        post("rest/your/card/pan") { hype(with(CardArea) { secret { it.text("pan")!!.toByteArray().hex() to "panLength" } }) }
        post("rest/your/card/cvv") { hype(with(CardArea) { secret { it.text("cvv")!!.toByteArray().hex() to "cvvLength" } }) }
        post("rest/wallet/encrypted-pin") { hype(with(CardArea) { secret { it.text("pin")!! to "pinLength" } }) }
        get("$CARDS/{id}/operations/{name}/{switch}") {
            authorized()
            val card = with(CardArea) { card(params["id"]) }
            if (params["name"] !in CardArea.OPERATIONS) refuse(404, "011", "Operazione non prevista", mapOf("status" to "CRD004", "motivation" to "Operazione non prevista"))
            card.array("disabledOperations").apply {
                remove(JsonPrimitive(params["name"]))
                if (params["switch"] == "disable") add(params["name"])
            }
            hype(legacy(card))
        }
        get("$CARDS/{id}/status/{switch}") {
            authorized()
            val card = with(CardArea) { card(params["id"]) }
            card.addProperty("frozen", params["switch"] == "disable")
            hype(legacy(card))
        }
    }

    /**
     * CardArea's view of the card with its picture and switch urls on this legacy path, and the
     * switches' state named isEnable (the legacy Card's CardSetting and CardOperation).
     */
    private fun Call.legacy(card: JsonObject): JsonElement {
        val id = card["id"].asString
        val json = Gson().toJson(with(CardArea) { view(card) })
            .replace("$base/v1/rest/cards-service/v1/cards/$id/", "$base/v1/rest/your/cards/$id/")
            .replace("$base/cards-service/v1/cards/$id/image/", "$base/v1/rest/your/cards/$id/image/")
        return JsonParser.parseString(json).apply {
            val setting = asJsonObject.getAsJsonObject("setting")
            (listOf(setting) + setting.getAsJsonArray("operations").map { it.asJsonObject }).forEach { it.add("isEnable", it["enable"]) }
        }
    }

    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }
}
