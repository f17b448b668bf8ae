/*
 * Bank backend replacement (stubs/README.md), recurring transfer area (standing orders): the first
 * execution dates (working days from tomorrow), the check and the creation of a recurring transfer
 * (SMS code; frequencies from the CMS payments data), the list and the detail, suspension,
 * reactivation, revocation and deletion. The data file's section recurrentTransfers holds the
 * customer's standing orders; the IBAN check is the bank transfer area's.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate

object RecurrentTransferArea : Area {
    private const val RECURRENT = "payments/fund-transfer-recurrent-service/v1/payment"

    override fun register(router: Router) = with(router) {
        get(RECURRENT) {
            authorized()
            recurrents()
        }
        get("$RECURRENT/dates") {
            authorized()
            generateSequence(LocalDate.now(ROME).plusDays(1)) { it.plusDays(1) }
                .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.take(30).map { it.toString() }.toList()
        }
        post("$RECURRENT/check") {
            authorized()
            checkRecurrent()
            null
        }
        post(RECURRENT) {
            authorized()
            val (start, end) = checkRecurrent()
            strongAuth(body.text("requestId"), body.text("otp"))
            val id = "R${(state.area("recurrentTransfers")["ids"]?.asInt ?: 0) + 1}"
            state.area("recurrentTransfers").addProperty("ids", id.drop(1).toInt())
            val element = JsonObject().apply {
                addProperty("id", id)
                addProperty("amount", body.decimal("amount")!!.money())
                addProperty("name", body.text("name"))
                addProperty("reason", body.text("reason"))
                addProperty("iban", FundTransferArea.iban(body.text("iban")))
                addProperty("recurrency", body.text("recurrency"))
                addProperty("status", "ACTIVE")
                addProperty("creationDate", LocalDate.now(ROME).toString())
                addProperty("nextExecutionDate", start.toString())
                addProperty("lastExecutionDate", end?.toString() ?: "")
                addProperty("lastPaymentExecutionDate", "")
                addProperty("installmentNumber", 0)
                addProperty("receipt", "")
            }
            recurrents().add(element)
            element
        }
        get("$RECURRENT/{id}") {
            authorized()
            recurrent()
        }
        patch("$RECURRENT/suspend/{id}") { switchRecurrent(from = "ACTIVE", to = "SUSPENDED") }
        patch("$RECURRENT/activate/{id}") { switchRecurrent(from = "SUSPENDED", to = "ACTIVE") }
        patch("$RECURRENT/revoke/{id}") { switchRecurrent(from = null, to = "REVOKED") }
        delete("$RECURRENT/{id}") {
            authorized()
            val element = recurrent()
            if (element.text("status") == "ACTIVE") fail(400, "FTR012", "Sospendi o revoca il bonifico prima di eliminarlo")
            recurrents().remove(element)
            null
        }
    }

    private fun Call.recurrents() = state.area("recurrentTransfers").also {
        if (!it.has("transfers")) it.add("transfers", state.section("recurrentTransfers")["transfers"].deepCopy())
    }.array("transfers")

    private fun Call.recurrent() =
        recurrents().map { it.asJsonObject }.firstOrNull { it.text("id") == params["id"] } ?: fail(404, "FTR010", "Bonifico ricorrente non trovato")

    private fun Call.switchRecurrent(from: String?, to: String): Any? {
        authorized()
        val element = recurrent()
        if (element.text("status") == "REVOKED" || (from != null && element.text("status") != from)) fail(400, "FTR011", "Operazione non consentita per questo bonifico")
        element.addProperty("status", to)
        return null
    }

    /** The checks of a recurring transfer; answers its first and last day. */
    private fun Call.checkRecurrent(): Pair<LocalDate, LocalDate?> {
        FundTransferArea.iban(body.text("iban"))
        if ((body.decimal("amount") ?: BigDecimal.ZERO).signum() <= 0) fail(400, "PAY002", "Importo non valido")
        if (body.text("name") == null) fail(400, "FTR002", "Indica il beneficiario")
        if (body.text("reason") == null) fail(400, "FTR003", "Indica la causale")
        val types = state.section("cms").getAsJsonObject("PAYMENTS-DATA").getAsJsonObject("data").getAsJsonObject("fundTransfer")
            .getAsJsonObject("recurrent").getAsJsonArray("types").map { it.asJsonObject.text("key") }
        if (body.text("recurrency") !in types) fail(400, "FTR014", "Frequenza non valida")
        val start = body.text("date")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() } ?: fail(400, "FTR005", "Data di esecuzione non valida")
        if (!start.isAfter(LocalDate.now(ROME))) fail(400, "FTR005", "Il primo bonifico parte da domani")
        val end = body.text("lastExecutionDate")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() ?: fail(400, "FTR015", "Data di fine non valida") }
        if (end != null && end.isBefore(start)) fail(400, "FTR015", "La data di fine precede la prima esecuzione")
        return start to end
    }
}
