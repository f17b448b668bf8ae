/*
 * Bank backend replacement (stubs/README.md), the legacy layer's bank transfer (POST
 * payments/sct-transfers), which the bitcoin purchase and the credit boost repayment use,
 * and the same transfer under payments/sct-transfers/withTimeOut, the time deposit's opening transfer:
 * the IBAN (ISO 13616 checksum), beneficiary and amount are checked against what can be spent; the
 * first call answers "009" with a request id for the SMS code, the call with the request id and the
 * right code books the transfer through BankState (one to the credit line's repayment IBAN settles its
 * unpaid instalments). Pending request ids in the "sctTransfers" section.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

object SctTransferArea : Area {
    override fun register(router: Router) = with(router) {
        listOf("rest/payments/sct-transfers", "rest/payments/sct-transfers/withTimeOut").forEach { path -> post(path) {
            authorized()
            val iban = body.text("iban").replace(" ", "").uppercase()
            if (!validIban(iban)) error("SCT-001", "Inserisci un IBAN valido")
            if (body.text("name").isBlank()) error("SCT-002", "Inserisci il beneficiario")
            val amount = body["amount"]?.takeIf { !it.isJsonNull }?.asBigDecimal?.setScale(2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
            if (amount.signum() <= 0) error("SCT-003", "Inserisci un importo valido")
            if (amount > state.spendable()) refuse(400, "014", "Disponibilità non sufficiente")

            val section = state.data.getAsJsonObject("sctTransfers") ?: JsonObject().also { state.data.add("sctTransfers", it) }
            val pending = section.getAsJsonArray("pendingOtp") ?: JsonArray().also { section.add("pendingOtp", it) }
            val requestId = query["requestId"]
            if (query["otp"] == null || pending.none { it.asString == requestId }) {
                val id = state.newToken()
                pending.add(id)
                refuse(403, "009", "Inserisci il codice ricevuto via SMS", mapOf("requestId" to id))
            }
            if (query["otp"] != state.section("settings")["smsCode"].asString) error("SCT-004", "Codice SMS errato")
            pending.remove(pending.first { it.asString == requestId })

            state.book(JsonObject().apply {
                addProperty("amount", amount.negate())
                addProperty("title", body.text("name"))
                addProperty("description", body.text("causal"))
                addProperty("iban", iban)
                addProperty("type", "bon"); addProperty("subType", "out")
                addProperty("state", "EXECUTED"); addProperty("paymentType", "TRANSFER")
                addProperty("category", "Trasferimenti"); addProperty("accounted", true); addProperty("hype", true)
            })
            CreditBoostArea.repaid(state, iban, amount)
            hype(mapOf("msg" to "Bonifico eseguito", "code" to "other"))
        } }
    }

    private fun error(status: String, motivation: String): Nothing =
        refuse(400, "011", motivation, mapOf("status" to status, "motivation" to motivation))

    private fun validIban(iban: String) = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(iban) &&
        FundTransferArea.mod97(iban.drop(4) + iban.take(4)) == 1

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
}
