/*
 * Bank backend replacement (stubs/README.md), bank transfer area: the transfer types, the IBAN check
 * (ISO 13616 checksum, the bank found from the Italian ABI code), the execution dates (working days),
 * instant availability, the checks and the payments of ordinary, instant and tax-subsidised transfers
 * with the SMS code (first call without it answers AUTH100 with a request id, a wrong code AUTH101),
 * the deletion of a scheduled transfer and the transfer contacts. A payment books the transfer and its
 * fee through BankState, so balance and movements follow. Errors carry an error code and message
 * (the app's NewErrorWrapper); the codes' texts are in the CMS error mapping.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeParseException

object FundTransferArea : Area {
    private const val FT = "payments/fund-transfer-service/v1"
    private const val CONTACTS = "payments/fund-transfer-contacts-service/v1/contacts"

    override fun register(router: Router) = with(router) {
        // MULTI_HYPE_CLIENT (legacy layer): /rest/
        get("rest/system/available/money-transfer") { authorized(); hype(section()["types"]) }
        get("rest/payments/sct-transfers/help") { authorized(); hype(section()["help"]) }
        get("rest/cms/json/subsidized/help") { authorized(); hype(section()["subsidizedHelp"]) }

        // CLOUD_CLIENT: host root
        get("$FT/iban/check") { authorized(); bank(iban(query["iban"])) }
        get("$FT/payment/dates/{iban}") {
            authorized()
            iban(params["iban"])
            generateSequence(firstWorkingDay()) { nextWorkingDay(it) }.take(section()["dateCount"]?.asInt ?: 10).map { it.toString() }.toList()
        }
        post("$FT/payment/instant-availability") {
            authorized()
            val iban = iban(body.text("iban"))
            mapOf("instantAvailable" to (instantBank(iban) && body.amount() <= instantLimit()))
        }
        post("$FT/payment/check") { authorized(); checkPayment(); null }
        post("$FT/payment") { authorized(); pay() }
        post("$FT/payment/async") { authorized(); pay() }
        post("$FT/payment/subsidized/check") {
            authorized()
            // CheckSubsidizedRequestBody: amount, date, IBAN and reason; the beneficiary's name comes with the payment
            checkPayment(named = false)
            null
        }
        post("$FT/payment/subsidized") {
            authorized()
            val taxCodes = body["orderTaxCodeList"]?.asJsonArray?.map { it.asString }.orEmpty()
            val building = body.text("orderBuildingTaxCode")
            if (body.text("subsidizedId").isBlank()) error("FT006", "Scegli il tipo di agevolazione")
            if (taxCodes.isEmpty() && building.isBlank()) error("FT007", "Indica i beneficiari della detrazione")
            if ((taxCodes + listOfNotNull(building.ifBlank { null })).any { !validTaxCode(it) }) error("FT008", "Codice fiscale non valido")
            pay()
        }
        post("$FT/beneficiary/check") {
            authorized()
            requestList().map { mapOf("isValid" to validTaxCode(it), "taxCode" to it) }
        }
        post("$FT/beneficiary/building/check") {
            authorized()
            if (!validTaxCode(body.text("adminTaxCode")) || !validTaxCode(body.text("beneficiaryTaxCode"))) error("FT008", "Codice fiscale non valido")
            null
        }
        delete("$FT/payment/{transferId}") {
            authorized()
            val movement = state.movements.firstOrNull { it["id"].asString == params["transferId"] && it.flag("transfer") }
                ?: error("FT009", "Bonifico non trovato", 404)
            if (!movement.flag("future")) error("FT010", "Il bonifico è già stato eseguito")
            state.movements.remove(movement)
            null
        }

        get(CONTACTS) { authorized(); contacts() }
        post(CONTACTS) {
            authorized()
            iban(body.text("iban"))
            if (body.text("firstName").isBlank()) error("FT005", "Inserisci il beneficiario")
            val contact = body.deepCopy().apply {
                addProperty("id", ((contacts().maxOfOrNull { it.asJsonObject["id"].asString.toInt() } ?: 0) + 1).toString())
                addProperty("iban", body.text("iban").replace(" ", "").uppercase())
            }
            contacts().add(contact)
            contact
        }
        delete("$CONTACTS/{id}") {
            authorized()
            if (!contacts().removeAll { it.asJsonObject["id"].asString == params["id"] }) error("FT011", "Contatto non trovato", 404)
            null
        }
    }

    private fun Call.section() = state.section("fundTransfer")

    private fun Call.contacts(): JsonArray = section().getAsJsonArray("contacts") ?: JsonArray().also { section().add("contacts", it) }

    private fun Call.requestList(): List<String> =
        JsonParser.parseString(raw.decodeToString().ifBlank { "[]" }).let { if (it.isJsonArray) it.asJsonArray.map { e -> e.asString } else emptyList() }

    /** Refuses with the app's error body (NewErrorWrapper); [requestId] goes with an SMS code request. */
    private fun error(code: String, message: String, status: Int = 400, requestId: String? = null): Nothing =
        throw Reject(status, mapOf("errorCode" to code, "errorMessage" to message, "timestamp" to System.currentTimeMillis(), "requestId" to requestId))

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun JsonObject.amount(): BigDecimal = get("amount")?.takeIf { !it.isJsonNull }?.asBigDecimal ?: BigDecimal.ZERO

    /** The IBAN without spaces, uppercased, if its country length and ISO 13616 checksum are right. */
    internal fun iban(text: String?): String {
        val iban = text.orEmpty().replace(" ", "").uppercase()
        val lengths = mapOf("IT" to 27, "SM" to 27, "DE" to 22, "FR" to 27, "ES" to 24, "AT" to 20, "BE" to 16, "NL" to 18, "PT" to 25, "IE" to 22, "LU" to 20, "CH" to 21, "GB" to 22)
        // Only the countries in this map have their length checked. The ISO 13616 registry fixes a
        // length for every IBAN country, but here any other two-letter prefix passes at any length
        // from 15 to 34 characters, as long as the mod-97 remainder is 1.
        val valid = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(iban) &&
            lengths[iban.take(2)]?.let { it == iban.length } != false &&
            mod97(iban.drop(4) + iban.take(4)) == 1
        if (!valid) error("FT001", "Inserisci un IBAN valido")
        return iban
    }

    /** ISO 13616's remainder of an IBAN's characters read as a number (letters as 10 to 35). */
    internal fun mod97(text: String) = BigInteger(text.map { if (it.isDigit()) "$it" else "${it - 'A' + 10}" }.joinToString("")).mod(BigInteger.valueOf(97)).toInt()

    /** The bank of an Italian IBAN by its ABI code (from the data file), else the country's. */
    private fun Call.bankOf(iban: String): JsonObject? =
        section().getAsJsonArray("banks")?.map { it.asJsonObject }?.firstOrNull { iban.startsWith("IT") && it.text("abi") == iban.substring(5, 10) }

    private fun Call.bank(iban: String): Map<String, String> {
        val bank = bankOf(iban)
        val country = iban.take(2)
        return mapOf(
            "accountHolder" to "", "address" to (bank?.text("address") ?: ""), "addressee" to "",
            "bankDenomination" to (bank?.text("name") ?: "Banca estera ($country)"),
            "bicCode" to (bank?.text("bic") ?: ""), "bicPlusKey" to "", "circuits" to if (instantBank(iban)) "SCT,SCT_INST" else "SCT",
            "city" to (bank?.text("city") ?: ""), "country" to (bank?.text("country") ?: country), "countryCode" to country,
            "firstDenomination" to (bank?.text("name") ?: ""), "mainFlag" to "Y", "nationalId" to (if (country == "IT") iban.substring(5, 10) else ""),
            "subtype" to "",
        )
    }

    private fun Call.instantBank(iban: String) = bankOf(iban)?.flag("instant") == true

    private fun Call.instantLimit(): BigDecimal = section()["instantLimit"]?.asBigDecimal ?: BigDecimal("15000")

    private fun firstWorkingDay(): LocalDate = LocalDate.now(ROME).let { if (working(it)) it else nextWorkingDay(it) }

    private fun nextWorkingDay(day: LocalDate): LocalDate = generateSequence(day.plusDays(1)) { it.plusDays(1) }.first(::working)

    /**
     * Only Saturdays and Sundays are skipped. Bank holidays, including the days the euro payment
     * systems are closed, count as working days here for the dates list, the first execution date
     * and the scheduling check.
     */
    private fun working(day: LocalDate) = day.dayOfWeek != DayOfWeek.SATURDAY && day.dayOfWeek != DayOfWeek.SUNDAY

    /** The customer's fee for this kind of transfer: the pricing of its level in the CMS payments data. */
    private fun Call.fee(instant: Boolean): BigDecimal {
        val transfer = state.section("cms").getAsJsonObject("PAYMENTS-DATA")?.getAsJsonObject("data")?.getAsJsonObject("fundTransfer")
        val pricing = transfer?.getAsJsonObject(if (instant) "instant" else "ordinary")?.getAsJsonArray("pricing")
            ?.map { it.asJsonObject }?.firstOrNull { it.text("userLevel") == state.customer.text("level") }
        return pricing?.text("title")?.replace(".", "")?.replace(',', '.')?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /** Checks a payment request (PaymentRequestBody or PaySubsidizedRequestBody) and returns its execution date. */
    private fun Call.checkPayment(named: Boolean = true): LocalDate {
        val iban = iban(body.text("iban"))
        if (named && body.text("name").isBlank()) error("FT005", "Inserisci il beneficiario")
        if (body.text("reason").isBlank()) error("FT004", "Inserisci la causale")
        val amount = body.amount().setScale(2, RoundingMode.HALF_UP)
        if (amount.signum() <= 0) error("FT002", "Inserisci un importo valido")
        val instant = body["isInstantPayment"]?.asBoolean == true
        if (instant && (!instantBank(iban) || amount > instantLimit())) error("FT012", "Il bonifico istantaneo non è disponibile per questo beneficiario")
        val date = try {
            if (instant || body.text("date").isBlank()) firstWorkingDay() else LocalDate.parse(body.text("date").take(10))
        } catch (e: DateTimeParseException) {
            error("FT003", "Data di esecuzione non valida")
        }
        if (date < firstWorkingDay() || !working(date)) error("FT003", "Data di esecuzione non valida")
        if (amount + fee(instant) > state.spendable()) error("FT013", "Disponibilità non sufficiente")
        return date
    }

    /** Pays after the SMS code: books the transfer (scheduled if its date is later) and the fee. */
    private fun Call.pay(): Map<String, Any?> {
        val date = checkPayment()
        val pending = section().getAsJsonArray("pendingOtp") ?: JsonArray().also { section().add("pendingOtp", it) }
        val requestId = body.text("requestId")
        if (body.text("otp").isEmpty() || pending.none { it.asString == requestId }) {
            val id = state.newToken()
            pending.add(id)
            error("AUTH100", "Inserisci il codice ricevuto via SMS", 403, id)
        }
        if (body.text("otp") != state.section("settings")["smsCode"].asString) error("AUTH101", "Codice SMS errato", 403)
        pending.remove(pending.first { it.asString == requestId })

        val instant = body["isInstantPayment"]?.asBoolean == true
        val future = date > firstWorkingDay()
        val transfer = state.book(JsonObject().apply {
            addProperty("amount", body.amount().setScale(2, RoundingMode.HALF_UP).negate())
            addProperty("title", body.text("name"))
            addProperty("description", body.text("reason"))
            addProperty("type", "bon"); addProperty("subType", "out")
            addProperty("state", if (future) "SCHEDULED" else "EXECUTED")
            addProperty("paymentType", "TRANSFER"); addProperty("category", "Trasferimenti"); addProperty("categoryId", 3)
            addProperty("iban", body.text("iban").replace(" ", "").uppercase())
            addProperty("instant", instant)
            if (body.has("subsidizedId")) addProperty("subsidizedId", body.text("subsidizedId"))
            addProperty("transfer", true)
            addProperty("accounted", !future); addProperty("future", future); addProperty("hype", true)
            if (future) addProperty("date", date.atTime(12, 0).atZone(ROME).toInstant().toString())
        })
        fee(instant).takeIf { it.signum() > 0 }?.let { fee ->
            state.book(JsonObject().apply {
                addProperty("amount", fee.negate()); addProperty("title", "Commissione bonifico"); addProperty("description", body.text("name"))
                addProperty("type", "bon"); addProperty("subType", "fee"); addProperty("state", "EXECUTED"); addProperty("paymentType", "TRANSFER")
                addProperty("category", "Commissioni"); addProperty("categoryId", 6); addProperty("accounted", true); addProperty("hype", true)
            })
        }
        val id = transfer["id"].asInt
        return mapOf("id" to id, "accountingId" to id, "accountingNumber" to id, "cro" to "%011d".format(id.toLong() * 7919), "icco" to "ICCO$id")
    }

    /** Italian tax code (16 characters) or VAT number (11 digits with its check digit). */
    private fun validTaxCode(code: String): Boolean {
        val c = code.trim().uppercase()
        if (Regex("\\d{11}").matches(c)) {
            val sum = c.take(10).mapIndexed { i, ch -> (ch - '0').let { d -> if (i % 2 == 0) d else (d * 2).let { if (it > 9) it - 9 else it } } }.sum()
            return (10 - sum % 10) % 10 == c[10] - '0'
        }
        // For the 16-character personal code only the pattern is checked. The Italian tax code's
        // last letter is a check character computed from the other fifteen, and it is not verified
        // here, so a code with the wrong final letter passes. The 11-digit VAT number above does
        // have its check digit verified.
        return Regex("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]").matches(c)
    }
}
