/*
 * Bank backend replacement (stubs/README.md), top-up with a payment card: the cards saved in the
 * wallet, and a top-up in the steps the app takes. "initiate" opens a payment (commission and
 * limits from the data file's section cardTopUp); the payment gateway (served here under /gestpay/,
 * the app's gestPayUrl) tokenizes a new card after checking its number (Luhn), expiry and CVV;
 * "recharge" hands back the 3-D Secure page of the payment, where the card holder types the code
 * sent by the issuer (settings.smsCode); that page sends the browser to hype://...?statusCode=...,
 * which the app posts to analyzeResponse; a verified payment is then credited to the account, and a
 * new card may be saved to the wallet with its token.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.net.URI
import java.net.URLDecoder
import java.time.YearMonth

/**
 * Card checks, tokens and the 3-D Secure step all run here against the stored state, with no
 * issuer or card network behind them. "initiate" must come first. A new card then goes through the
 * gateway's token call before "recharge". After that come the 3-D Secure page and analyzeResponse.
 * Each later step finds the payment opened by "initiate" by its token or id.
 */
object CardTopUpArea : Area {
    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT: /rest/
        get("rest/v2/wallet/cards") {
            authorized()
            hype(cards().map { view(it) })
        }
        delete("rest/v2/wallet/card/{cardId}") {
            authorized()
            val card = cards().firstOrNull { it["id"].asString == params["cardId"] } ?: refuse(404, "012", "Carta non trovata")
            topUp().array("cards").remove(card)
            hype(view(card))
        }
        get("rest/cms/json/card/topup/help") {
            authorized()
            hype(section()["help"])
        }
        post("rest/v2/wallet/initiate/{cardId}") { initiate() }
        post("rest/v2/wallet/initiate") { initiate() }
        post("rest/v2/wallet/rechargeWithNewCard") { recharge(newCard = true) }
        post("rest/v2/wallet/rechargeWithCardInWallet") { recharge(newCard = false) }
        post("rest/v2/wallet/analyzeResponse") { analyze() }
        post("rest/v2/wallet/card") { saveCard() }

        // GESTPAY: the payment gateway
        post("gestpay/api/v1/shop/token") { tokenize() }
        get("gestpay/3ds") { securePage(query, null) }
        post("gestpay/3ds") { verify() }
    }

    private fun Call.section() = state.section("cardTopUp")

    private fun Call.topUp() = state.area("cardTopUp").also {
        // The wallet starts with the data file's saved cards.
        if (!it.has("cards")) it.add("cards", section()["cards"].deepCopy())
    }

    private fun Call.cards() = topUp().array("cards").map { it.asJsonObject }

    private fun Call.payments() = topUp().array("payments").map { it.asJsonObject }

    private fun Call.payment(key: String, value: String?) = payments().firstOrNull { it.text(key) == value }

    private fun view(card: JsonObject) = card.deepCopy().apply {
        val expiry = YearMonth.of(2000 + get("expYear").asString.takeLast(2).toInt(), get("expMonth").asInt)
        addProperty("isExpired", expiry.isBefore(YearMonth.now(ROME)))
    }

    /** Opens a payment of the amount (within the limits), with its commission and gateway session. */
    private fun Call.initiate(): Any {
        authorized()
        val amount = body.decimal("amount") ?: refuse(400, "499", "Importo non valido")
        val min = section().decimal("minAmount")!!
        val max = section().decimal("maxAmount")!!
        if (amount < min || amount > max) refuse(400, "011", "Importo non valido", mapOf("status" to "HWS-0022", "motivation" to "Puoi ricaricare da ${min.money()} a ${max.money()} euro"))
        params["cardId"]?.takeIf { it.isNotEmpty() }?.let { id -> if (cards().none { it["id"].asString == id }) refuse(404, "012", "Carta non trovata") }
        val commission = (amount * section().decimal("commissionPercent")!! / BigDecimal(100) + section().decimal("fixedCommission")!!).money()
        val number = topUp().array("payments").size() + 1
        val payment = JsonObject().apply {
            addProperty("shopPaymentId", 700000L + number)
            addProperty("shopPaymentToken", state.newToken())
            addProperty("shopTransactionId", 900 + number)
            addProperty("amount", amount.money())
            addProperty("commission", commission)
            addProperty("status", "INITIATED")
        }
        topUp().array("payments").add(payment)
        return hype(mapOf(
            "commission" to commission, "shopLogin" to section().text("shopLogin"),
            "shopPaymentId" to payment["shopPaymentId"].asLong, "shopPaymentToken" to payment.text("shopPaymentToken"),
            "shopTransactionId" to payment["shopTransactionId"].asInt, "withAuth" to true,
        ))
    }

    /** The gateway's card check: a payment session, a valid number (Luhn), a future expiry and a CVV. */
    private fun Call.tokenize(): Any {
        val payment = payment("shopPaymentToken", header("paymentToken"))?.takeIf { it.text("status") == "INITIATED" }
            ?: gatewayError("HWS-0010", "Sessione di pagamento non valida")
        if (body.text("shopLogin") != section().text("shopLogin")) gatewayError("HWS-0010", "Esercente non valido")
        val card = body.getAsJsonObject("creditCard") ?: gatewayError("HWS-0010", "Dati della carta mancanti")
        val number = card.text("number")?.replace(" ", "").orEmpty()
        if (!number.matches(Regex("\\d{13,19}")) || !luhn(number)) gatewayError("HWS-0010", "Numero di carta non valido")
        // Only the first digit picks the circuit here. Any 13–19 digit number that starts with 2
        // and passes Luhn counts as MASTERCARD, while Mastercard's 2-series covers only 2221–2720.
        val circuit = when (number.first()) { '4' -> "VISA"; '5', '2' -> "MASTERCARD"; else -> gatewayError("HWS-0003", "Circuito non previsto") }
        val month = card.text("expMonth")?.toIntOrNull()?.takeIf { it in 1..12 } ?: gatewayError("HWS-0010", "Scadenza non valida")
        val year = card.text("expYear")?.takeLast(2)?.toIntOrNull() ?: gatewayError("HWS-0010", "Scadenza non valida")
        if (YearMonth.of(2000 + year, month).isBefore(YearMonth.now(ROME))) gatewayError("HWS-0010", "La carta è scaduta")
        if (card.text("CVV")?.matches(Regex("\\d{3,4}")) != true) gatewayError("HWS-0010", "CVV non valido")
        val token = "TK" + state.newToken().replace("-", "").take(14).uppercase()
        payment.add("card", JsonObject().apply {
            addProperty("token", token)
            addProperty("maskedPan", number.take(6) + "*".repeat(number.length - 10) + number.takeLast(4))
            addProperty("expMonth", "%02d".format(month))
            addProperty("expYear", "%02d".format(year))
            addProperty("circuit", circuit)
        })
        return mapOf("payload" to mapOf(
            "token" to token, "tokenExpiryMonth" to "%02d".format(month), "tokenExpiryYear" to "%02d".format(year),
            "cardBIN" to number.take(6), "transactionResult" to "OK",
        ))
    }

    /** Starts the payment with the new card's token or a wallet card; answers the 3-D Secure page. */
    private fun Call.recharge(newCard: Boolean): Any {
        authorized()
        val payment = payment("shopPaymentToken", body.text("shopPaymentToken"))?.takeIf { it.text("status") == "INITIATED" }
            ?: refuse(400, "011", "Pagamento non valido", mapOf("status" to "HWS-0010", "motivation" to "Sessione di pagamento non valida"))
        if (body.decimal("amount")?.compareTo(payment.decimal("amount")) != 0) refuse(400, "011", "Importo non valido", mapOf("status" to "HWS-0010", "motivation" to "Importo diverso da quello indicato"))
        val card = if (newCard) payment.getAsJsonObject("card")?.takeIf { it.text("token") == body.text("cardToken") }
        else cards().firstOrNull { it["id"].asString == body.text("cardId") && it.text("token") == body.text("cardToken") }
        card ?: refuse(400, "011", "Carta non valida", mapOf("status" to "HWS-0010", "motivation" to "Carta non valida"))
        if (view(card)["isExpired"].asBoolean) refuse(400, "011", "Carta scaduta", mapOf("status" to "HWS-0010", "motivation" to "La carta è scaduta"))
        payment.addProperty("status", "TO_VERIFY")
        payment.addProperty("newCard", newCard)
        payment.addProperty("rechargeId", (payment["shopPaymentId"].asLong - 700000L).toString())
        if (!newCard) payment.add("card", card.deepCopy())
        return hype(mapOf(
            "paymentId" to payment["shopPaymentId"].asString, "paymentToken" to payment.text("shopPaymentToken"),
            "rechargeId" to payment.text("rechargeId"),
            "url" to "$base/gestpay/3ds?paymentID=${payment["shopPaymentId"].asString}&paymentToken=${payment.text("shopPaymentToken")}",
        ))
    }

    /** The issuer's 3-D Secure page: the card holder confirms with the code sent to them. */
    private fun Call.securePage(form: Map<String, String>, error: String?): String {
        val payment = payment("shopPaymentToken", form["paymentToken"])?.takeIf { it["shopPaymentId"].asString == form["paymentID"] }
            ?: return page("<p>Pagamento non trovato</p>")
        return page("""
            <h1>Verifica della carta</h1>
            <p>Pagamento di ${(payment.decimal("amount")!! + payment.decimal("commission")!!).money()} EUR con la carta ${payment.getAsJsonObject("card")?.text("maskedPan")}</p>
            ${error?.let { "<p>$it</p>" } ?: ""}
            <form method="post" action="/gestpay/3ds">
              <input type="hidden" name="paymentID" value="${form["paymentID"]}">
              <input type="hidden" name="paymentToken" value="${form["paymentToken"]}">
              <input name="code" inputmode="numeric"> <button type="submit">Conferma</button>
            </form>""")
    }

    /** The code typed on the 3-D Secure page: right, the payment is verified; wrong three times, refused. */
    private fun Call.verify(): String {
        val form = bodyText.split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val payment = payment("shopPaymentToken", form["paymentToken"])?.takeIf { it["shopPaymentId"].asString == form["paymentID"] && it.text("status") == "TO_VERIFY" }
            ?: return page("<p>Pagamento non trovato</p>")
        val outcome = when {
            // The code is one fixed value from the data file's settings, the same for every
            // payment, whereas in 3-D Secure the issuer sends a one-time code for each
            // transaction.
            form["code"] == state.section("settings")["smsCode"].asString -> "OK"
            (payment["attempts"]?.asInt ?: 0) >= 2 -> "KO"
            else -> {
                payment.addProperty("attempts", (payment["attempts"]?.asInt ?: 0) + 1)
                return securePage(form, "Codice errato, riprova")
            }
        }
        payment.addProperty("status", if (outcome == "OK") "VERIFIED" else "REFUSED")
        val target = "hype://wallet/recharge?statusCode=$outcome&paymentID=${form["paymentID"]}"
        return page("<p><a href=\"$target\">Torna all'app</a></p><script>location.href='$target'</script>")
    }

    private fun Call.page(content: String): String {
        contentType = "text/html; charset=utf-8"
        return "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>${content.trimIndent()}</body></html>"
    }

    /** The outcome the app read from the 3-D Secure redirect: a verified payment is credited once. */
    private fun Call.analyze(): Any {
        authorized()
        val query = runCatching { URI(body.text("body")).rawQuery }.getOrNull().orEmpty().split('&')
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }
        val payment = payment("shopPaymentId", query["paymentID"]) ?: refuse(404, "012", "Pagamento non trovato")
        if (payment.text("status") == "VERIFIED") {
            val movement = payIn(payment.decimal("amount")!!, "Ricarica con carta", "Ricarica da carta ${payment.getAsJsonObject("card").text("maskedPan")}", "ric", "CARD_RECHARGE")
            payment.addProperty("status", "CREDITED")
            payment.addProperty("contabileId", movement["id"].asLong)
        }
        val ok = payment.text("status") == "CREDITED"
        return hype(mapOf(
            "addToken" to (ok && payment.flag("newCard")),
            "contabileId" to payment["contabileId"]?.asLong,
            "rechargeId" to payment.text("rechargeId")?.toInt(),
            "statusCode" to if (ok) "OK" else "KO",
            "statusDescription" to if (ok) "Ricarica effettuata" else "La verifica della carta non è andata a buon fine",
        ))
    }

    /** Saves the new card of a credited top-up to the wallet. */
    private fun Call.saveCard(): Any {
        authorized()
        val payment = payments().firstOrNull { it.text("rechargeId") == body.text("rechargeId") && it.text("status") == "CREDITED" && it.flag("newCard") }
            ?.takeIf { it.getAsJsonObject("card").text("token") == body.text("cardToken") }
            ?: refuse(400, "011", "Carta non salvata", mapOf("status" to "HWS-0010", "motivation" to "La carta non può essere salvata"))
        val card = payment.getAsJsonObject("card")
        if (cards().any { it.text("token") == card.text("token") }) refuse(400, "011", "Carta già salvata", mapOf("status" to "HWS-0002", "motivation" to "La carta risulta già salvata"))
        val saved = card.deepCopy().apply {
            addProperty("id", (cards().maxOfOrNull { it["id"].asInt } ?: 0) + 1)
            addProperty("alias", body.text("cardAlias") ?: get("maskedPan").asString.takeLast(4))
            addProperty("preferred", body["preferred"]?.takeIf { !it.isJsonNull }?.asBoolean ?: false)
            addProperty("backgroundColor", if (text("circuit") == "VISA") "#1A1F71" else "#EB001B")
        }
        topUp().array("cards").add(saved)
        return hype(view(saved))
    }

    private fun gatewayError(code: String, message: String): Nothing =
        throw Reject(400, mapOf("error" to mapOf("errorCode" to code, "errorMessage" to message)))

    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0
}
