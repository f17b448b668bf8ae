/*
 * Bank backend replacement (stubs/README.md), the legacy layer's (/rest/) side of the payment card,
 * which the card screen the dashboard opens (it.hype.app.mvp.card) reads: the cards (the same cards
 * and card view as CardArea, with image and switch urls on the legacy layer, as the screen cuts them
 * after "v1/rest"), their pictures, the encrypted number, CVV and PIN, and the switches of the card
 * and of its uses, which answer the card as it now is.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

object LegacyCardArea : Area {
    private const val CARDS = "rest/your/cards"

    override fun register(router: Router) = with(router) {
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
