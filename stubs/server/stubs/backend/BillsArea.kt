/*
 * Bank backend replacement (stubs/README.md), bill payment area: postal slips (pre-marked, looked up
 * by code and postal account, or blank), MAV/RAV, pagoPA and CBILL notices. The data file's section
 * bills holds the notices still due, the creditors the searches find and the fee of each kind. A
 * check finds the notice and answers its data with the fee; a payment asks for the SMS code, takes
 * amount plus fee from the account and marks the notice paid. Wrong codes, amounts and notices
 * already paid are refused with the codes the app maps (ERRBILL009, ERRBILL010, ERRBILL008).
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.LocalDate

object BillsArea : Area {
    private const val BASE = "payments/bill-service/v1"

    override fun register(router: Router) = with(router) {
        post("$BASE/pagopa/check") { check("PAGO_PA") }
        post("$BASE/pagopa/payment") { pay("PAGO_PA") }
        post("$BASE/cbill/check") { check("CBILL") }
        post("$BASE/cbill/payment") { pay("CBILL") }
        post("$BASE/mav/check") { check("MAV") }
        post("$BASE/mav/payment") { pay("MAV") }
        post("$BASE/rav/check") { check("RAV") }
        post("$BASE/rav/payment") { pay("RAV") }
        post("$BASE/bill/check") { check(if (body.text("identifier") == null) "VUOTO" else "PREMARCATO") }
        post("$BASE/bill/payment") { pay(if (body.text("identifier") == null) "VUOTO" else "PREMARCATO") }
        post("$BASE/bill/data_scan") { dataScan() }
        get("$BASE/pagopa/search") { search() }
        get("$BASE/cbill/search") { search() }
    }

    private fun Call.check(type: String): Any {
        authorized()
        return answer(type, notice(type))
    }

    private fun Call.pay(type: String): Any {
        authorized()
        val notice = notice(type)
        strongAuth(body.text("requestId"), body.text("otp"))
        val amount = notice?.decimal("amount") ?: body.decimal("amount")!!
        val creditor = notice?.text("recipient") ?: notice?.let { creditorName(it.text("creditor")) } ?: body.text("recipient") ?: body.text("bankAccount")
        val movement = payOut(amount + fee(type), "Pagamento ${label(type)}", listOfNotNull(creditor, notice?.text("causal") ?: body.text("causal")).joinToString(" - "), "bol", "BILL", "Bollette")
        notice?.let {
            it.addProperty("paid", true)
            it.addProperty("movementId", movement["id"].asLong)
        } ?: state.area("bills").array("blankSlips").add(body.deepCopy().apply { addProperty("movementId", movement["id"].asLong) })
        return answer(type, notice, "TRX${movement["id"].asLong}")
    }

    /** The notice the request names (null for a blank slip, which has none), checked against the request. */
    private fun Call.notice(type: String): JsonObject? {
        val amount = body.decimal("amount")
        if (type == "VUOTO") {
            if (body.text("bankAccount")?.matches(Regex("\\d{8,12}")) != true) fail(400, "ERRBILL009", "Numero di conto corrente postale non valido")
            if (amount == null || amount.signum() <= 0) fail(400, "ERRBILL010", "Importo non valido")
            if (body.text("recipient") == null || body.text("causal") == null) fail(400, "ERRBILL011", "Intestatario e causale sono obbligatori")
            return null
        }
        val identifier = body.text("identifier")
        val notice = notices().firstOrNull { it.text("type") == type && it.text("identifier") == identifier }
            ?.takeIf { n -> type !in setOf("PAGO_PA", "CBILL", "PREMARCATO") || body.text("bankAccount").let { it == n.text("creditor") || it == n.text("bankAccount") } }
            ?: fail(400, "ERRBILL009", "Codice identificativo non valido")
        if (notice.flag("paid")) fail(400, "ERRBILL008", "Il bollettino risulta già pagato")
        // pagoPA notices carry their own amount; the others must state it as printed.
        if (type != "PAGO_PA" && amount?.compareTo(notice.decimal("amount")) != 0) fail(400, "ERRBILL010", "L'importo non corrisponde a quello del bollettino")
        return notice
    }

    private fun Call.answer(type: String, notice: JsonObject?, transactionId: String? = null): Map<String, Any?> {
        val fields = (notice ?: body).deepCopy()
        return mapOf(
            "identifier" to (notice?.text("identifier") ?: body.text("identifier")),
            "bankAccount" to (notice?.text("bankAccount") ?: notice?.text("creditor") ?: body.text("bankAccount")),
            "amount" to (notice?.decimal("amount") ?: body.decimal("amount"))?.money(),
            "fee" to fee(type),
            "date" to (body.text("date") ?: LocalDate.now(ROME).toString()),
            "causal" to (fields.text("causal") ?: ""),
            "recipient" to (fields.text("recipient") ?: creditorName(fields.text("creditor"))),
            "documentTypeCode" to (fields.text("documentTypeCode") ?: if (type == "VUOTO") "123" else null),
            "name" to body.text("name"),
            "address" to body.text("address"),
            "city" to body.text("city"),
            "district" to body.text("district"),
            "zipCode" to body.text("zipCode"),
            "alreadyPay" to (notice?.flag("paid") ?: false),
            "transactionId" to transactionId,
        )
    }

    /**
     * A postal slip's data matrix: code (18 digits), postal account (12), amount in cents (10) and
     * document type (3), then the payer's name; the notice it names must be due.
     */
    private fun Call.dataScan(): Any {
        authorized()
        val matrix = body.text("dataMatrix")?.trim().orEmpty()
        val fields = Regex("(\\d{18})(\\d{12})(\\d{10})(\\d{3})(.*)").matchEntire(matrix) ?: fail(400, "ERRBILL012", "Codice del bollettino non leggibile")
        val (code, account, cents, docType, payer) = fields.destructured
        val notice = notices().firstOrNull { it.text("type") == "PREMARCATO" && it.text("identifier") == code && it.text("bankAccount") == account }
            ?: fail(400, "ERRBILL009", "Codice identificativo non valido")
        return mapOf(
            "identifier" to code, "bankAccount" to account, "amount" to BigDecimal(cents).movePointLeft(2),
            "documentTypeCode" to docType, "recipient" to notice.text("recipient"), "causal" to (notice.text("causal") ?: ""),
            "name" to payer.trim(), "address" to "", "city" to "", "district" to "", "zipCode" to "",
            "date" to LocalDate.now(ROME).toString(),
        )
    }

    /** Creditors whose code or name holds the key. */
    private fun Call.search(): Any {
        authorized()
        val key = query["key"].orEmpty().trim()
        if (key.isEmpty()) fail(400, "ERRBILL013", "Indica il codice fiscale o il nome dell'ente")
        return bills()["creditors"].asJsonArray.map { it.asJsonObject }
            .filter { it.text("code")!!.contains(key, ignoreCase = true) || it.text("description")!!.contains(key, ignoreCase = true) }
            .map { mapOf("code" to it.text("code"), "description" to it.text("description")) }
    }

    private fun Call.bills() = state.section("bills")

    private fun Call.notices() = bills()["notices"].asJsonArray.map { it.asJsonObject }

    private fun Call.fee(type: String): BigDecimal = bills().getAsJsonObject("fees").decimal(type)?.money() ?: BigDecimal.ZERO.money()

    private fun Call.creditorName(code: String?) =
        bills()["creditors"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.text("code") == code }?.text("description")

    private fun label(type: String) = when (type) {
        "PAGO_PA" -> "pagoPA"
        "CBILL" -> "CBILL"
        "MAV", "RAV" -> type
        else -> "bollettino postale"
    }
}
