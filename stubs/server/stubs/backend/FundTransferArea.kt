/*
 * Bank backend replacement (stubs/README.md), bank transfer area: IBAN check (check digits, the bank
 * from its ABI code in the data file's section fundTransfer), beneficiary tax codes, execution dates
 * (working days), instant availability, ordinary, instant and tax-subsidised transfers (SMS code; a
 * transfer for a later day is booked as scheduled and can be cancelled), the transfer contacts, and
 * recurring transfers (created with the SMS code, listed, suspended, reactivated, revoked, deleted).
 */
package stubs.backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.BigInteger
import java.time.DayOfWeek
import java.time.LocalDate

object FundTransferArea : Area {
    private const val FT = "payments/fund-transfer-service/v1"
    private const val RECURRENT = "payments/fund-transfer-recurrent-service/v1/payment"
    private const val CONTACTS = "payments/fund-transfer-contacts-service/v1/contacts"
    private val TAX_CODE = Regex("[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z]|\\d{11}")

    override fun register(router: Router) = with(router) {
        get("$FT/iban/check") {
            authorized()
            bank(query["iban"])
        }
        post("$FT/beneficiary/check") {
            authorized()
            com.google.gson.JsonParser.parseString(bodyText).asJsonArray.map { it.asString.trim().uppercase() }
                .map { mapOf("isValid" to TAX_CODE.matches(it), "taxCode" to it) }
        }
        post("$FT/beneficiary/building/check") {
            authorized()
            if (listOf("adminTaxCode", "beneficiaryTaxCode").any { !TAX_CODE.matches(body.text(it)?.uppercase().orEmpty()) })
                fail(400, "FTR004", "Codice fiscale non valido")
            null
        }
        get("$FT/payment/dates/{iban}") {
            authorized()
            workingDays(LocalDate.now(ROME), 20).map { it.toString() }
        }
        post("$FT/payment/instant-availability") {
            authorized()
            val bank = bank(body.text("iban"))
            mapOf("instantAvailable" to (bank["circuits"].toString().contains("SCT_INST") && (body.decimal("amount") ?: BigDecimal.ZERO) <= instantLimit()))
        }
        post("$FT/payment/check") {
            authorized()
            checkTransfer()
            null
        }
        post("$FT/payment") { transfer() }
        post("$FT/payment/async") { transfer() }
        post("$FT/payment/subsidized/check") {
            authorized()
            checkTransfer()
            null
        }
        post("$FT/payment/subsidized") {
            if (!TAX_CODE.matches(body.text("beneficiaryTaxCode")?.uppercase().orEmpty())) fail(400, "FTR004", "Codice fiscale non valido")
            if (body.getAsJsonArray("orderTaxCodeList")?.any { !TAX_CODE.matches(it.asString.uppercase()) } != false) fail(400, "FTR004", "Codice fiscale non valido")
            transfer()
        }
        delete("$FT/payment/{transferId}") {
            authorized()
            val movement = state.movements.firstOrNull { it.text("transferId") == params["transferId"] && it.flag("future") }
                ?: fail(404, "FTR006", "Bonifico non annullabile")
            state.movements.remove(movement)
            null
        }

        get(CONTACTS) {
            authorized()
            contacts()
        }
        post(CONTACTS) {
            authorized()
            bank(body.text("iban"))
            if (body.text("firstName") == null) fail(400, "FTR007", "Indica il nome del beneficiario")
            if (contacts().any { it.asJsonObject.text("iban") == iban(body.text("iban")) }) fail(409, "FTR008", "Contatto già presente")
            val contact = body.deepCopy().apply {
                addProperty("id", "C${(state.area("fundTransfer")["contactIds"]?.asInt ?: 0) + 1}")
                addProperty("iban", iban(text("iban")))
            }
            state.area("fundTransfer").addProperty("contactIds", (state.area("fundTransfer")["contactIds"]?.asInt ?: 0) + 1)
            contacts().add(contact)
            contact
        }
        delete("$CONTACTS/{id}") {
            authorized()
            val contact = contacts().firstOrNull { it.asJsonObject.text("id") == params["id"] } ?: fail(404, "FTR009", "Contatto non trovato")
            contacts().remove(contact)
            null
        }

        get(RECURRENT) {
            authorized()
            recurrents()
        }
        get("$RECURRENT/dates") {
            authorized()
            workingDays(LocalDate.now(ROME).plusDays(1), 30).map { it.toString() }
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
            val id = "R${(state.area("fundTransfer")["recurrentIds"]?.asInt ?: 0) + 1}"
            state.area("fundTransfer").addProperty("recurrentIds", id.drop(1).toInt())
            val element = JsonObject().apply {
                addProperty("id", id)
                addProperty("amount", body.decimal("amount")!!.money())
                addProperty("name", body.text("name"))
                addProperty("reason", body.text("reason"))
                addProperty("iban", iban(body.text("iban")))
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

    private fun Call.section() = state.section("fundTransfer")

    private fun Call.instantLimit() = section().decimal("instantLimit")!!

    private fun Call.contacts() = state.area("fundTransfer").also {
        if (!it.has("contacts")) it.add("contacts", section()["contacts"].deepCopy())
    }.array("contacts")

    private fun Call.recurrents() = state.area("fundTransfer").also {
        if (!it.has("recurrents")) it.add("recurrents", section()["recurrents"].deepCopy())
    }.array("recurrents")

    private fun Call.recurrent() =
        recurrents().map { it.asJsonObject }.firstOrNull { it.text("id") == params["id"] } ?: fail(404, "FTR010", "Bonifico ricorrente non trovato")

    private fun Call.switchRecurrent(from: String?, to: String): Any? {
        authorized()
        val element = recurrent()
        if (element.text("status") == "REVOKED" || (from != null && element.text("status") != from)) fail(400, "FTR011", "Operazione non consentita per questo bonifico")
        element.addProperty("status", to)
        return null
    }

    private fun iban(text: String?) = text.orEmpty().replace(" ", "").uppercase()

    /** The bank of a valid IBAN (check digits, ISO 13616), as CheckIbanResponseBody. */
    private fun Call.bank(text: String?): Map<String, Any?> {
        val iban = iban(text)
        val valid = iban.matches(Regex("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) && (iban.length == 27 || !iban.startsWith("IT")) &&
            BigInteger((iban.drop(4) + iban.take(4)).map { if (it.isDigit()) "$it" else "${it - 'A' + 10}" }.joinToString("")).mod(BigInteger.valueOf(97)) == BigInteger.ONE
        if (!valid) fail(400, "FTR001", "IBAN non valido")
        val abi = if (iban.startsWith("IT")) iban.substring(5, 10) else ""
        val bank = section()["banks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it.text("abi") == abi }
            ?: section().getAsJsonObject("otherBank")
        return mapOf(
            "accountHolder" to "", "addressee" to "", "bankDenomination" to bank.text("name"), "firstDenomination" to bank.text("name"),
            "bicCode" to bank.text("bic"), "bicPlusKey" to "", "circuits" to bank.text("circuits"), "address" to bank.text("address"),
            "city" to bank.text("city"), "country" to "ITALIA", "countryCode" to iban.take(2), "mainFlag" to "Y", "nationalId" to abi, "subtype" to "BANK",
        )
    }

    private fun workingDays(from: LocalDate, count: Int) =
        generateSequence(from) { it.plusDays(1) }.filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.take(count).toList()

    /** The checks of a transfer: IBAN, amount, beneficiary, reason, a working day from today, the money. */
    private fun Call.checkTransfer(): LocalDate {
        bank(body.text("iban"))
        val amount = body.decimal("amount")?.takeIf { it.signum() > 0 } ?: fail(400, "PAY002", "Importo non valido")
        if (body.text("name") == null) fail(400, "FTR002", "Indica il beneficiario")
        val reason = body.text("reason") ?: fail(400, "FTR003", "Indica la causale")
        if (reason.length > 140) fail(400, "FTR003", "La causale può avere al massimo 140 caratteri")
        val date = body.text("date")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() } ?: LocalDate.now(ROME)
        if (date.isBefore(LocalDate.now(ROME)) || date !in workingDays(LocalDate.now(ROME), 260)) fail(400, "FTR005", "Data di esecuzione non valida")
        if (body.flag("isInstantPayment") && amount > instantLimit()) fail(400, "FTR013", "Importo oltre il limite del bonifico istantaneo")
        if (state.spendable() < amount) fail(400, "PAY001", "Saldo disponibile insufficiente")
        return date
    }

    /** A transfer, after the SMS code: today's leaves the account now, a later one is booked as scheduled. */
    private fun Call.transfer(): Any {
        authorized()
        val date = checkTransfer()
        strongAuth(body.text("requestId"), body.text("otp"))
        val amount = body.decimal("amount")!!
        val title = body.text("name")!!
        val kind = if (body.flag("isInstantPayment")) "Bonifico istantaneo" else "Bonifico"
        val transferId = "T${(state.area("fundTransfer")["transferIds"]?.asInt ?: 0) + 1}"
        state.area("fundTransfer").addProperty("transferIds", transferId.drop(1).toInt())
        val movement = if (date.isAfter(LocalDate.now(ROME)) && !body.flag("isInstantPayment"))
            state.book(JsonObject().apply {
                addProperty("amount", amount.negate().money())
                addProperty("title", title)
                addProperty("description", "$kind programmato: ${body.text("reason")}")
                addProperty("type", "bon"); addProperty("subType", "out"); addProperty("state", "SCHEDULED")
                addProperty("paymentType", "TRANSFER"); addProperty("category", "Trasferimenti")
                addProperty("date", daysFromNow(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(ROME), date)))
                addProperty("accounted", false); addProperty("future", true); addProperty("hype", true)
            })
        else payOut(amount, title, "$kind: ${body.text("reason")}", "bon", "TRANSFER", "Trasferimenti")
        movement.addProperty("transferId", transferId)
        movement.addProperty("iban", iban(body.text("iban")))
        return mapOf(
            "id" to transferId.drop(1).toInt(), "accountingId" to movement["id"].asDouble, "accountingNumber" to movement["id"].asDouble,
            "cro" to "CRO%011d".format(movement["id"].asLong), "icco" to "IT%010d".format(movement["id"].asLong),
        )
    }

    /** The checks of a recurring transfer; answers its first and last day. */
    private fun Call.checkRecurrent(): Pair<LocalDate, LocalDate?> {
        bank(body.text("iban"))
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
